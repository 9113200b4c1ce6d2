package com.lorroza.android.squarespaceapi.utils;

import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

/**
 * These utils check if the image files that the user wants to upload meet our backend
 * requirements
 */
public class ImageUploadUtils {
    /**
     * 20 x 1024 x 1024 = 20971520 bytes. A file of exactly this size still passes.
     */
    private static final long MAX_IMAGE_SIZE = 20971520L; // 20971520L = 20MB
    /**
     * Width times height. 6000 x 10000 = 60,000,000 passes, and anything above that fails.
     */
    private static final long MAX_IMAGE_RESOLUTION = 60000000L;

    /**
     * Holds both bare extensions and MIME types, because the checks below return either form.
     * Entries must be lowercase, since inputs are lowercased before lookup.
     */
    private static final List<String> SUPPORTED_IMAGE_TYPES = Arrays.asList(
            "png",
            "jpeg",
            "jpg",
            "gif",
            "image/png",
            "image/jpeg",
            "image/jpg",
            "image/gif");

    /**
     * Static helpers only, so this class is never instantiated.
     */
    private ImageUploadUtils() {

    }

    /**
     * Validates that the image file is the right type to upload. It also makes sure that the
     * file size is not too big.
     *
     * @param request The request that contains the file to upload
     * @throws ImageSizeTooLargeException        exception thrown if the image file is too large
     * @throws ImageSizeTooSmallException        exception thrown if the image file is too small
     * @throws ImageTypeNotSupportedException    exception thrown if the image file type is not supported
     * @throws ImageResolutionTooLargeException  exception thrown if the image resolution too high
     */
    public static void validateImageForUpload(ImageFileUploadRequest request)
                                                throws ImageResolutionTooLargeException,
                                                        ImageTypeNotSupportedException,
                                                        ImageSizeTooLargeException,
                                                        ImageSizeTooSmallException {
        validateImageFile(request.getType(), request.getFile(), request.getFileName());
    }

    /**
     * Validates that the image file is the right type to upload. It also makes sure that the
     * file size is not too big.
     *
     * @param type  The declared file type. If this param is null or not supported, the file
     *              type will be inferred from the extension, header or file name.
     * @param file The file to check size, resolution, and type
     * @param fileName The name of the file
     * @throws ImageSizeTooLargeException        exception thrown if the image file is too large
     * @throws ImageSizeTooSmallException        exception thrown if the image file is too small
     * @throws ImageTypeNotSupportedException    exception thrown if the image file type is not supported
     * @throws ImageResolutionTooLargeException  exception thrown if the image resolution too high
     */
    public static void validateImageFile(String type, File file, String fileName)
                                            throws ImageTypeNotSupportedException,
                                                    ImageSizeTooLargeException,
                                                    ImageSizeTooSmallException,
                                                    ImageResolutionTooLargeException {
        // Order matters here. An unsupported type is reported before any size problem, and the
        // resolution is decoded only after the size check passes.
        validateImageFileType(type, file, fileName);
        validateImageFileSize(file);
        validateImageResolution(file);
    }

    /**
     * Validates that the image file type is supported
     *
     * @param type  The declared file type. If this param is null or not supported, the file
     *              type will be inferred from the extension, header or file name.
     * @param file The image file to check the file type
     * @param fileName The name of the file
     * @throws ImageTypeNotSupportedException  exception thrown if the image file type is not supported
     */
    private static void validateImageFileType(String type, File file, String fileName)
                                                throws ImageTypeNotSupportedException {
        // check based on specified file type
        if (type != null && SUPPORTED_IMAGE_TYPES.contains(type.toLowerCase())) {
            return;
        }

        // check based on file extension
        String fileTypeFromExtension = getFileTypeFromExtension(file);
        // The first check that matches wins. Later checks run only when earlier ones return null
        // or an unsupported value.
        if (fileTypeFromExtension != null && SUPPORTED_IMAGE_TYPES.contains(fileTypeFromExtension.toLowerCase())) {
            return;
        }

        // check if header says the file is supported
        String fileTypeFromHeader = getFileTypeFromHeader(file);
        // Reads the decoded image format, so real image content passes even with a misleading
        // extension.
        if (fileTypeFromHeader != null && SUPPORTED_IMAGE_TYPES.contains(fileTypeFromHeader.toLowerCase())) {
            return;
        }

        // check if file name says it is supported
        String fileTypeFromFileName = URLConnection.guessContentTypeFromName(fileName);
        // guessContentTypeFromName gives a MIME type such as "image/png", or null for unknown
        // names.
        if (fileTypeFromFileName != null && SUPPORTED_IMAGE_TYPES.contains(fileTypeFromFileName.toLowerCase())) {
            return;
        }

        // Reached only when all four checks fail.
        throw new ImageTypeNotSupportedException();
    }

    /**
     * Validates that the image file isn't too big
     *
     * @param file The image file to check the size
     * @throws ImageSizeTooLargeException exception thrown if the image file is too large
     * @throws ImageSizeTooSmallException exception thrown if the image file is too small
     */
    private static void validateImageFileSize(File file) throws ImageSizeTooLargeException,
                                                                ImageSizeTooSmallException {
        // A missing file has length 0, so it gets the too-small error.
        if (file.length() > MAX_IMAGE_SIZE) {
            throw new ImageSizeTooLargeException();
        } else if (file.length() <= 0) {
            throw new ImageSizeTooSmallException();
        }
    }

    /**
     * Validates that the image file resolution isn't too big
     *
     * @param file The image file to check the resolution
     * @throws ImageResolutionTooLargeException exception thrown if the image resolution too high
     */
    private static void validateImageResolution(File file) throws ImageResolutionTooLargeException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read, so no pixel memory is allocated for large images.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Widening to long before multiplying avoids int overflow on large dimensions.
        long resolution = (long) options.outWidth * (long) options.outHeight;
        if (resolution > MAX_IMAGE_RESOLUTION) {
            throw new ImageResolutionTooLargeException();
        }
    }

    /**
     * Gets the file type based on its extension
     *
     * @param file The file to get the file type
     * @return file type
     */
    private static String getFileTypeFromExtension(File file) {
        // Yields the bare extension, such as "png", taken from the path.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        String fileType = "";
        if (null != fileExtension) {
            // Maps the extension to a MIME type such as "image/png". The result is null when the
            // extension is unknown.
            fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        }
        // Falls back to the bare extension when no MIME type is known, since the supported list
        // also covers extensions.
        return fileType != null ? fileType : fileExtension;
    }

    /**
     * Gets the file type based on the header of the file
     *
     * @param file The file to get the file type
     * @return file type
     */
    private static String getFileTypeFromHeader(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // outMimeType stays null when the file cannot be decoded as an image, so the caller moves
        // on to the file name check.
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outMimeType;
    }
}
