package com.lorroza.android.squarespaceapi.requests;

import com.lorroza.android.squarespaceapi.ProgressListener;

import java.io.File;

/**
 * Description of an File upload request.
 */
public class ImageFileUploadRequest {
    //Full file_name of the file without path info, e.g. "abc.jpg" or "photo.png".
    private String fileName;

    //Path to image file.
    private File file;

    //Type of the image we wish to upload, specified as a string.
    private String type;

    //Instance of ProgressListener.  Optional
    private ProgressListener listener;

    //Number of periodic update emitted by ProgressListener.  Optional
    private int numberOfUpdates;

    /**
     * All fields stay null, and numberOfUpdates 0, until set through a builder.
     */
    public ImageFileUploadRequest() {
    }

    /**
     * Gets the nameand file extension of the file.
     *
     * @return @nullable. "abc.jpg" or "photo.png"
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Get the delegate needed to handle progress for the upload
     *
     * @return @nullable
     */
    public ProgressListener getListener() {
        return listener;
    }

    /**
     * Get the configurable number of updates that the listener emits
     *
     * @return the number of updates
     */
    public int getNumberOfUpdates() {
        // Zero when never set, since nothing supplies a default.
        return numberOfUpdates;
    }

    /**
     * Reads the length from disk on each call; java.io.File.length() gives 0 for a missing file,
     * and a NullPointerException follows if no file was set.
     */
    public long getFileSize() {
        return this.file.length();
    }

    /**
     * Get the file to be uploaded.
     *
     * @return the file, e.g. abc.jpg or photo.png.
     */
    public File getFile() {
        return file;
    }

    /**
     *
     * @return A string representation of the type of the file.
     */
    public String getType() {
        return type;
    }

    //Package-protected so the values are only set via Builder

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    void setFile(File file) {
        this.file = file;
    }

    void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    void setNumberOfUpdates(int numberOfUpdates) {
        this.numberOfUpdates = numberOfUpdates;
    }

    void setType(String type) {
        this.type = type;
    }

    /**
     * Each builder wraps one request and writes setter values straight into it; no value is
     * checked.
     */
    public static class Builder {
        protected ImageFileUploadRequest request;

        public Builder() {
            request = new ImageFileUploadRequest();
        }

        /**
         * Returns the same instance every call, so builder calls made after build() still change a
         * request already handed out.
         */
        public ImageFileUploadRequest build() {
            return request;
        }

        public Builder hasFileName(String fileName) {
            request.setFileName(fileName);
            return this;
        }

        public Builder withFile(File file) {
            request.setFile(file);
            return this;
        }

        public Builder withImageType(String type) {
            request.setType(type);
            return this;
        }

        public Builder withListener(ProgressListener listener) {
            request.setListener(listener);
            return this;
        }

        public Builder withNumberOfUpdates(int numberOfUpdates) {
            request.setNumberOfUpdates(numberOfUpdates);
            return this;
        }
    }



}
