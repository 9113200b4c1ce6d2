/*
 * Describes an image upload that also names a target collection and item by their identifiers, and
 * is built through MainImageBuilder. The builder keeps its own MainImageFileUploadRequest and
 * overrides every inherited setter, so each value lands on that instance and chained calls keep
 * returning MainImageBuilder. build hands back that same object, so any builder calls made after
 * build still change it.
 */
package com.lorroza.android.squarespaceapi.requests;

import com.lorroza.android.squarespaceapi.ProgressListener;

import java.io.File;

public final class MainImageFileUploadRequest extends ImageFileUploadRequest {
    //Collection unique identifier
    private String collectionId;

    //Item  unique identifier
    private String itemId;

    /**
     * Private, so instances come only from MainImageBuilder, which can reach it as a nested class.
     */
    private MainImageFileUploadRequest() {
    }

    /**
     * Gets the collection id
     * @return The id of the target collection.
     */
    public String getCollectionId()
    {
        return collectionId;
    }

    public String getItemId() {
        return itemId;
    }

    public static class MainImageBuilder extends  Builder {
        /**
         * Declared apart from the inherited request field; only this instance is filled by the
         * overrides and returned by build.
         */
        private final MainImageFileUploadRequest request;

        public MainImageBuilder() {
            request = new MainImageFileUploadRequest();
        }

        public MainImageBuilder withCollectionId(String collectionId) {
            request.collectionId = collectionId;
            return this;
        }

        public MainImageBuilder withItemId(String itemId) {
            request.itemId = itemId;
            return this;
        }

        /**
         * Build the resulting request
         * @return final request
         */
        @Override
        public MainImageFileUploadRequest build() {
            return request;
        }

        /**
         * Uses the parent's package-private setters, which are reachable because both classes
         * share a package.
         */
        @Override
        public MainImageBuilder hasFileName(String fileName) {
            request.setFileName(fileName);
            return this;
        }

        @Override
        public MainImageBuilder withFile(File file) {
            request.setFile(file);
            return this;
        }

        @Override
        public MainImageBuilder withImageType(String type) {
            request.setType(type);
            return this;
        }

        @Override
        public MainImageBuilder withListener(ProgressListener listener) {
            request.setListener(listener);
            return this;
        }

        @Override
        public MainImageBuilder withNumberOfUpdates(int numberOfUpdates) {
            request.setNumberOfUpdates(numberOfUpdates);
            return this;
        }
    }

}
