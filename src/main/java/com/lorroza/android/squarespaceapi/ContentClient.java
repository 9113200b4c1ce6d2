package com.lorroza.android.squarespaceapi;

import android.text.TextUtils;

import com.lorroza.android.squarespaceapi.model.ContentCollection;
import com.lorroza.android.squarespaceapi.model.JobStatus;
import com.lorroza.android.squarespaceapi.model.PageResponse;
import com.lorroza.android.squarespaceapi.model.UploadImageJob;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.requests.MainImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.responses.GetBlogsResponse;
import com.lorroza.android.squarespaceapi.utils.ImageResolutionTooLargeException;
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooLargeException;
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooSmallException;
import com.lorroza.android.squarespaceapi.utils.ImageTypeNotSupportedException;
import com.lorroza.android.squarespaceapi.utils.ImageUploadUtils;

import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Thin facade over Api for one named configuration at a time. Each method builds a Retrofit call,
 * runs it through SquarespaceClient.hitApi and returns the response body.
 */
public class ContentClient {
    private final SquarespaceClient squarespaceClient;

    ContentClient(final Retrofitter retrofitter) {
        squarespaceClient = new SquarespaceClient(retrofitter);
    }

    /**
     * Every call passes true as the second copyCollection argument.
     */
    public ContentCollection copyCollection(String configName, String collectionId)
            throws SquarespaceAuthException {
        final Call<ContentCollection> client =
                getApiForIdentifier(configName).copyCollection(collectionId, true);

        return squarespaceClient.hitApi(client, configName).body();
    }

    /**
     * @param configurationName The name of the configuration to be used.
     * @return the list of {@link com.lorroza.android.squarespaceapi.model.ContentCollection blogs} for the
     * passed in {@code configurationName}.
     */
    public List<ContentCollection> getBlogs(String configurationName)
            throws SquarespaceAuthException {
        final Call<GetBlogsResponse> client =
                getApiForIdentifier(configurationName).getBlogs();

        return squarespaceClient.hitApi(client, configurationName).body().getBlogs();
    }

    /**
     * @param configurationName The name of the configuration to be used.
     * @param collectionId      The id of the blog for which you wish to download posts.
     * @param id                The id of the post you wish to download.
     * @return the raw item for the passed in {@code collectionId, id}.
     */
    public RawItem getRawItem(String configurationName, String collectionId, String id)
            throws SquarespaceAuthException {
        final Call<RawItem> client =
                getApiForIdentifier(configurationName).getContentItem(collectionId, id);

        return squarespaceClient.hitApi(client, configurationName).body();
    }

    /**
     * @param configurationName The name of the configuration to be used.
     * @param collectionId      The id of the blog for which you wish to download posts.
     * @param pageSize          The number of posts to download.
     * @param firstPage         The pagination properties of the page to load.
     * @return a page of raw items for the passed in {@code collectionId}.
     */
    public PageResponse<RawItem> getContentItems(String configurationName,
                                                 String collectionId,
                                                 int pageSize,
                                                 RangePager firstPage)
            throws SquarespaceAuthException {
        // Wraps the single size in a one-element list and delegates. For example, 20 becomes [20].
        return getContentItems(configurationName, collectionId, Arrays.asList(pageSize), firstPage);
    }

    /**
     * @param configurationName The name of the configuration to be used.
     * @param collectionId      The id of the blog for which you wish to download posts.
     * @param pageSizes         The sizes of the page(s) that you're going to load. i.e. 4, 9, 12..
     * @param firstPage         The pagination properties of the page to load.
     * @return a page of raw items for the passed in {@code collectionId}.
     */
    public PageResponse<RawItem> getContentItems(String configurationName,
                                                 String collectionId,
                                                 List<Integer> pageSizes,
                                                 RangePager firstPage)
            throws SquarespaceAuthException {
        // Paging and size parameters are built as pairs first, then flattened into a query map.
        List<NameValuePair> params =
                SquarespaceRequestBuilder.newGetItemsParams(collectionId, pageSizes, firstPage);

        final Call<PageResponse<RawItem>> client = getApiForIdentifier(configurationName)
                .getContentItems(collectionId, asMap(params));

        return squarespaceClient.hitApi(client, configurationName).body();
    }

    /**
     * @param configurationName The name of the configuration to be used.
     * @param rawItem           The {@code RawItem} containing the content item you wish to save.
     *                          Note: The {@code RawItem} can include a new post, or the values
     *                          of an existing post.
     * @return returns the {@link com.lorroza.android.squarespaceapi.RawItem}
     * representing the saved item.
     */
    public RawItem saveContentItem(String configurationName, RawItem rawItem)
            throws SquarespaceAuthException {
        final RequestBody body = SquarespaceRequestBuilder.buildNewSaveRequestBodyFromRawItem(rawItem);
        final Api client = getApiForIdentifier(configurationName);
        final Call<RawItem> clientCall;

        // A null id means the item has never been saved, so it is created in its collection.
        // Otherwise the existing id is updated.
        if (rawItem.getItem().getId() == null) {
            clientCall = client.saveContentItem(rawItem.getItem().getCollectionId(), body);
        } else {
            clientCall = client.updateContentItem(rawItem.getItem().getCollectionId(),
                    rawItem.getItem().getId(), body);
        }

        return squarespaceClient.hitApi(clientCall, configurationName).body();
    }

    public SquarespaceImage uploadImage(String configurationName, ImageUploadRequest req)
            throws SquarespaceAuthException {
        // The MIME type is guessed from the filename extension alone, e.g. "photo.jpg" gives
        // "image/jpeg". An unrecognised extension yields null.
        String mimeType = URLConnection.guessContentTypeFromName(req.getFilename());

        final Api client = getApiForIdentifier(configurationName);
        // The body writes req's bytes in chunks and reports progress to req's listener.
        RequestBody requestBody = new NotifyingTypedMediaOutput(mimeType, req);
        MultipartBody.Part fileToUpload = MultipartBody.Part
                .createFormData("Filedata", req.getFilename(), requestBody);

        // The declared size is the byte array length, which matches the body's contentLength.
        final Call<SquarespaceImage> client1 = client.uploadImage(true, "image", req.getCollectionId(),
                req.getItemId(), false, 2, req.getFilename(),
                req.getData().length, fileToUpload);

        return squarespaceClient.hitApi(client1, configurationName).body();
    }

    public SquarespaceImage uploadImageFile(String configurationName, ImageFileUploadRequest req)
            throws SquarespaceAuthException, ImageResolutionTooLargeException,
            ImageTypeNotSupportedException, ImageSizeTooLargeException,
            ImageSizeTooSmallException {
        // Validation runs before the Api lookup, so an invalid image throws one of the declared
        // image exceptions without contacting the server.
        MultipartBody.Part fileToUpload = validateImageAndGetFilePart(req);

        final Api client = getApiForIdentifier(configurationName);
        // No collection or item id is sent, unlike uploadMainImageFile.
        final Call<SquarespaceImage> uploadImageToAssetIndexCall =
                client.uploadImage(true, "image", null, null,
                        false, 2, req.getFileName(), req.getFileSize(), fileToUpload);

        return squarespaceClient.hitApi(uploadImageToAssetIndexCall, configurationName).body();
    }

    private MultipartBody.Part validateImageAndGetFilePart(ImageFileUploadRequest req)
            throws ImageResolutionTooLargeException, ImageTypeNotSupportedException,
            ImageSizeTooLargeException, ImageSizeTooSmallException {
        ImageUploadUtils.validateImageForUpload(req);
        String mimeType = URLConnection.guessContentTypeFromName(req.getFileName());
        RequestBody requestBody = new NotifyingStreamedTypedMediaOutput(mimeType, req);
        return MultipartBody.Part.createFormData("Filedata", req.getFileName(), requestBody);
    }

    public SquarespaceImage uploadMainImageFile(String configurationName, MainImageFileUploadRequest req)
            throws SquarespaceAuthException, ImageResolutionTooLargeException,
            ImageTypeNotSupportedException, ImageSizeTooLargeException,
            ImageSizeTooSmallException {
        MultipartBody.Part fileToUpload = validateImageAndGetFilePart(req);

        final Api client = getApiForIdentifier(configurationName);
        final Call<SquarespaceImage> uploadImageToAssetIndexCall =
                client.uploadImage(true, "image", req.getCollectionId(), req.getItemId(),
                        false, 2, req.getFileName(), req.getFileSize(), fileToUpload);

        return squarespaceClient.hitApi(uploadImageToAssetIndexCall, configurationName).body();
    }

    public JobStatus getJobProgress(String configurationName, String source)
            throws SquarespaceAuthException {
        // Returns the status of the first job in the response. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return getJobsProgress(configurationName, Collections.singleton(source)).get(0).getStatus();
    }

    public List<UploadImageJob> getJobsProgress(String configurationName, Set<String> sources)
            throws SquarespaceAuthException {
        final Api client = getApiForIdentifier(configurationName);
        final Call<List<UploadImageJob>> jobProgress =
                client.getJobProgress(TextUtils.join(",", sources));
        return squarespaceClient.hitApi(jobProgress, configurationName).body();
    }

    private Api getApiForIdentifier(String configurationName) {
        return squarespaceClient.getApi(configurationName, Api.class);
    }

    /**
     * Transforms a {@link List} of {@link NameValuePair} objects into a Map.
     *
     * @param nameValuePairs The list of NameValuePair objects you wish to transform into a map.
     * @return returns a {@code Map<String, String>} where the key is
     * {@link NameValuePair#getName()} and the value is
     * {@link NameValuePair#getValue()}.
     */
    private static Map<String, String> asMap(List<NameValuePair> nameValuePairs) {
        Map<String, String> map = new HashMap<String, String>();
        for (NameValuePair nameValuePair : nameValuePairs) {
            // A repeated name overwrites the earlier one, so the last pair wins. Null values are
            // stored as they are.
            map.put(nameValuePair.getName(), nameValuePair.getValue());
        }
        return map;
    }
}
