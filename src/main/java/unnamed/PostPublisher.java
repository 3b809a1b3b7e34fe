/*
 * Each getInstance call builds a new publisher holding only the application context. publish maps
 * SubmitBody onto a NewPostBody with a single PostImage, writes the thumbnail bytes to a temp
 * file, and passes a PostEntry to TMPostUploadManager.
 */
package unnamed;

import android.content.Context;

import com.tmall.wireless.fun.common.TMPostUploadManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Publishes a post of the posting flow: it turns the submit body into a new post (its image with
 * the labels placed on it, the caption, the album, the caller as source, the thumbnail kept as a
 * file) and hands it to the upload queue, which uploads the image and then sends the post.
 */
public class PostPublisher {
    private final Context context;

    public static class PublishInfo {
        public SubmitBody body;
    }

    private PostPublisher(Context context) {
        // Keeps the application context, so a retained publisher does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static PostPublisher getInstance(Context context) {
        return new PostPublisher(context);
    }

    public void publish(PublishInfo info) {
        SubmitBody body = info.body;
        // A null JSON gives an empty body whose fields are set below.
        NewPostBody post = new NewPostBody(null);
        post.text = body.content;
        post.albumId = body.albumId;
        post.source = body.callerName;
        PostImage image = new PostImage(null);
        // The local file path goes into imageUrl.
        image.imageUrl = body.imagePath;
        image.labelRelations = body.labels;
        post.images = new ArrayList<PostImage>();
        post.images.add(image);
        // Null when there are no bytes, no temp path, or the write fails. toJsonWithThumbnail then
        // leaves the key out.
        post.thumbnail = saveThumbnail(body.imageData);
        TMPostUploadManager.PostEntry entry = new TMPostUploadManager.PostEntry();
        entry.postBody = post;
        TMPostUploadManager.getInstance(context).submitPost(entry);
    }

    private String saveThumbnail(byte[] data) {
        String path = StorageUtils.getTempImagePath(context);
        if (data == null || path == null) {
            return null;
        }
        // try-with-resources closes the stream whether the write succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}
