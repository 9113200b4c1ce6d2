package com.lorroza.android.squarespaceapi.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker;
import com.lorroza.android.api.connectedaccounts.ExternalBrowserLauncherActivity;
import com.lorroza.android.api.environments.Environment;
import com.lorroza.android.commons.internal.AssetLoader;
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientFactory;
import com.lorroza.android.squarespaceapi.ContentClient;
import com.lorroza.android.squarespaceapi.GsonProvider;
import com.lorroza.android.squarespaceapi.ImageUploadRequest;
import com.lorroza.android.squarespaceapi.Poster;
import com.lorroza.android.squarespaceapi.ProgressListener;
import com.lorroza.android.squarespaceapi.R;
import com.lorroza.android.squarespaceapi.RawItem;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceImage;
import com.lorroza.android.squarespaceapi.StandInHost;
import com.lorroza.android.squarespaceapi.email.EmailClient;
import com.lorroza.android.squarespaceapi.model.ContentCollection;
import com.lorroza.android.squarespaceapi.model.JobStatus;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.SuccessfulSignupResponse;
import com.lorroza.android.squarespaceapi.model.Template;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.requests.MainImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.utils.ImageTypeNotSupportedException;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The API client library's calls that no screen makes, each in turn, against the backend
 * stand-in, printing what comes back (README: "API client library example"). Run on its own:
 * surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryExample {

    /** The provider code of the social service whose account gets linked. */
    private static final int SOCIAL_SERVICE = 3;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInHost standIn = new StandInHost(app)) {
            callEachInTurn(app, standIn);
        }
    }

    private void callEachInTurn(Application app, StandInHost standIn) throws Exception {
        // The client factory as the app builds it; the host comes from the library's environment setting.
        Environment environment = Environment.parseFromString("PRODUCTION");
        // The first listener prints each fallback to plain-text token storage; the second ignores
        // every event.
        ClientFactory clientFactory = ClientFactory.createClientFactory(app, "PRODUCTION", environment.getHost(),
                environment.getScheme(), "LibraryExample", new OkHttpClient.Builder().build(),
                e -> print("tokens kept in plain text: " + e.getMessage()), event -> { }, new HashMap<>());
        AuthenticationClient auth = clientFactory.getAuthenticationClient();
        ContentClient content = clientFactory.getContentClient();

        List<Template> templates = auth.getTemplates();
        for (Template t : templates) {
            print("template " + t.websiteIdentifier + ": " + t.displayName + " - " + t.siteDescription);
        }
        // A time-based address keeps each run's sign-up from meeting an account made earlier.
        String email = "grace" + System.currentTimeMillis() + "@example.test";
        SuccessfulSignupResponse signup = auth.signup(email, "compiler1952", "Grace", "Hopper",
                templates.get(0).websiteIdentifier);
        print("signed up " + signup.getAccount().getEmail() + ", site " + signup.getWebsite().getIdentifier()
                + " (" + signup.getWebsite().getTitle() + ")");

        // A wrong password only prints the exception type. If that login succeeded, nothing would
        // be printed and the run would go on.
        try {
            auth.login(email, "wrong password");
        } catch (SquarespaceAuthException e) {
            print("login with a wrong password: " + e.getClass().getSimpleName() + " " + e.getType());
        }
        MemberAccount member = auth.login(email, "compiler1952");
        print("logged in as " + member.getDisplayName() + " (" + member.getId() + ")");
        // The calls below carry the token that the app's OAuth log-in keeps; here the stand-in issues it.
        clientFactory.registerAuthToken(standIn.backend.issueToken(email));

        for (Site s : auth.getAllSites(true)) {
            print("site " + s.getIdentifier() + ": " + s.getStatus() + ", roles " + s.getRoles());
        }
        // getSite takes the website id from the sign-up, while every content call below uses the
        // site's identifier string.
        Site site = auth.getSite(signup.getWebsite().getId(), true);
        String siteId = site.getIdentifier();
        print("one site: " + site.getTitle() + " at " + site.getAuthenticUrl() + ", permissions " + site.getPermissions());

        // The first blog of the new site receives the post, the main image and the copy.
        ContentCollection blog = content.getBlogs(siteId).get(0);
        print("blog " + blog.getId() + ": " + blog.getNavigationTitle());

        ProgressListener progress = new ProgressListener() {
            @Override
            public void update(double fractionComplete) {
                // Fractions print as whole percentages; for example, 0.337 becomes 33.7 and rounds
                // to 34%.
                print("  sent " + Math.round(fractionComplete * 100) + "%");
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        // The drawable is copied to a cache file, overwriting any left from an earlier run, so the
        // same PNG can be sent both as bytes and as a file.
        File file = new File(app.getCacheDir(), "user.png");
        try (InputStream in = app.getResources().openRawResource(R.drawable.user)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        byte[] png = Files.readAllBytes(file.toPath());
        // uploadImage takes the bytes held in memory, while uploadImageFile further down takes the
        // file.
        SquarespaceImage image = content.uploadImage(siteId, new ImageUploadRequest.Builder()
                .filename("user.png").data(png).listener(progress).numberOfUpdates(4).build());
        print("uploaded bytes: image " + image.getContentItemId() + " at " + image.getUrl());
        // Each upload returns a processing job id, which follow polls before the image is used.
        follow(content, siteId, image);

        AssetLoader.get().initialize(app.getAssets(), app.getResources());
        // Unlike in the test, this post carries the uploaded image's URL. collectionId then ties
        // it to the blog before Gson turns it into a RawItem.
        JSONObject post = new JSONObject(Poster.get()
                .renderFullPostJSON("<p>First post.</p>", image.getUrl(), "Hello from the library", 0));
        post.put("collectionId", blog.getId());
        Gson gson = new GsonProvider().getGsonInstance();
        RawItem saved = content.saveContentItem(siteId, gson.fromJson(post.toString(), RawItem.class));
        RawItem read = content.getRawItem(siteId, blog.getId(), saved.getItem().getId());
        print("saved post " + saved.getItem().getId() + ", read back: " + new JSONObject(read.getJson()).getString("title") + " " + read.getBody());

        File text = new File(app.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not an image".getBytes("UTF-8"));
        // The text file is expected to be refused with ImageTypeNotSupportedException; any other
        // exception ends the run.
        try {
            content.uploadImageFile(siteId, new ImageFileUploadRequest.Builder().hasFileName(text.getName())
                    .withFile(text).withListener(progress).withNumberOfUpdates(4).build());
        } catch (ImageTypeNotSupportedException e) {
            print("upload of " + text.getName() + ": " + e.getClass().getSimpleName());
        }
        SquarespaceImage uploaded = content.uploadImageFile(siteId, new ImageFileUploadRequest.Builder()
                .hasFileName(file.getName()).withFile(file).withListener(progress).withNumberOfUpdates(4).build());
        print("uploaded file: image " + uploaded.getContentItemId());
        follow(content, siteId, uploaded);
        // The main image is tied to the saved post by the blog id and the item id, so reading the
        // post back afterwards shows it under assetUrl. optString gives an empty string if that
        // field is missing.
        SquarespaceImage main = content.uploadMainImageFile(siteId, new MainImageFileUploadRequest.MainImageBuilder()
                .withCollectionId(blog.getId()).withItemId(saved.getItem().getId()).hasFileName(file.getName())
                .withFile(file).withListener(progress).withNumberOfUpdates(4).build());
        follow(content, siteId, main);
        JSONObject withImage = new JSONObject(content.getRawItem(siteId, blog.getId(), saved.getItem().getId()).getJson());
        print("post's main image: " + withImage.optString("assetUrl"));

        // The blog list is fetched again after the copy, so the count printed reflects the new
        // collection.
        ContentCollection copy = content.copyCollection(siteId, blog.getId());
        print("copied blog: " + copy.getId() + " " + copy.getNavigationTitle() + "; blogs now "
                + content.getBlogs(siteId).size());

        // The email goes from the signed-up address to another one, and the returned boolean is
        // printed.
        boolean sent = new EmailClient(clientFactory.getRetrofitter())
                .sendEmail(email, "ada@example.test", "New post", "<p>Have a look.</p>", "Have a look.");
        print("email sent: " + sent);

        print("linked social account: " + linkSocialAccount(clientFactory, siteId));
    }

    /** Polls the image's processing job until it is done. */
    private static void follow(ContentClient content, String siteId, SquarespaceImage image) throws Exception {
        // Polls up to 100 more times, 50 ms apart (about five seconds), stopping at SUCCESS or
        // FAILURE. After the limit it prints whatever status came last.
        JobStatus status = content.getJobProgress(siteId, image.getImageProcessingJobId());
        for (int i = 0; i < 100 && status != JobStatus.SUCCESS && status != JobStatus.FAILURE; i++) {
            print("  job " + status);
            Thread.sleep(50);
            status = content.getJobProgress(siteId, image.getImageProcessingJobId());
        }
        print("  job " + image.getImageProcessingJobId() + " " + status);
    }

    /**
     * The linker opens the service's consent page in a browser; here the example plays the browser
     * and hands its final redirect back, as the activity holding the linker does.
     */
    private static JsonObject linkSocialAccount(ClientFactory clientFactory, String siteId) throws Exception {
        // A Robolectric activity, taken through its setup lifecycle, for the linker to start the
        // browser launcher from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultSchedulerProvider schedulers = new DefaultSchedulerProvider();
        ExternalAccountsLinker linker = new ExternalAccountsLinker(schedulers, clientFactory, () -> siteId,
                "squarespace-analytics://external/complete");
        // test() subscribes at once. The linker's work reaches the activity through the main
        // scheduler, which the loop below drives.
        TestObserver<JsonObject> linked = linker.startExternalAuth(activity, SOCIAL_SERVICE, schedulers.getMain()).test();
        Intent browser = null;
        // Up to 200 rounds, 20 ms apart, of idling the main looper and checking for a started
        // activity, until the linker has launched the browser intent.
        for (int i = 0; i < 200 && browser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            browser = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        // The consent page URL travels as an extra keyed by the launcher activity's class name
        // plus ".launchUrl".
        String consent = browser.getStringExtra(ExternalBrowserLauncherActivity.class.getName() + ".launchUrl");
        HttpURLConnection page = (HttpURLConnection) new URL(consent).openConnection();
        // Redirects are not followed because the Location header holds the redirect target that
        // must be handed to the linker; reading the header is what sends the request.
        page.setInstanceFollowRedirects(false);
        String back = page.getHeaderField("Location");
        page.disconnect();
        // The redirect goes back as an ACTION_VIEW intent, the way the activity holding the linker
        // passes on the browser's return.
        linker.relayOAuthBrowserIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        // Waits up to ten seconds; values().get(0) then takes the first linked account and throws
        // if none arrived.
        linked.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return linked.values().get(0);
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
