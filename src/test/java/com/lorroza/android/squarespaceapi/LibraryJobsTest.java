package com.lorroza.android.squarespaceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.lorroza.android.commons.internal.AssetLoader;
import com.lorroza.android.squarespaceapi.email.EmailClient;
import com.lorroza.android.squarespaceapi.model.ContentCollection;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.SuccessfulSignupResponse;
import com.lorroza.android.squarespaceapi.model.UploadImageJob;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;
import com.lorroza.android.squarespaceapi.utils.ImageTypeNotSupportedException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryJobsTest {

    private static final String SITE = "harbor-coffee";
    private static final String EDITOR = "ada@example.test";

    private Application app;
    private StandInHost host;
    private ClientFactory clientFactory;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = new StandInHost(app);
        // The host is made first so that its environment setting, proxy properties and key store
        // provider are in place when the factory is built.
        clientFactory = StandInHost.clientFactory(app);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void loginWithEmailAndPasswordGivesATokenAndAWrongPasswordTheAuthError() throws Exception {
        host.backend.setPassword(EDITOR, "roasted beans");
        AuthenticationClient auth = clientFactory.getAuthenticationClient();
        try {
            // fail throws an AssertionError, which this catch does not take, so a login that
            // succeeds fails the test.
            auth.login(EDITOR, "green beans");
            fail("a wrong password signed in");
        } catch (SquarespaceAuthException e) {
            assertEquals(SquarespaceAuthException.Type.PASSWORD, e.getType());
        }

        // The same account with the password set above signs in and returns the member with that
        // email.
        assertEquals(EDITOR, auth.login(EDITOR, "roasted beans").getEmail());
    }

    @Test
    public void signUpMakesAnAccountAndSiteThatCanThenLogIn() throws Exception {
        // nanoTime makes the address differ between runs and tests, so the sign-up does not meet
        // an existing account.
        String email = "grace" + System.nanoTime() + "@example.test";
        AuthenticationClient auth = clientFactory.getAuthenticationClient();
        SuccessfulSignupResponse signup = auth.signup(email, "compiler1952", "Grace", "Hopper", "journal-template");
        assertEquals(email, signup.getAccount().getEmail());

        assertEquals(email, auth.login(email, "compiler1952").getEmail());
        clientFactory.registerAuthToken(host.backend.issueToken(email));
        List<Site> sites = auth.getAllSites(true);
        // A new account has exactly one site, the one made at sign-up.
        assertEquals(1, sites.size());
        assertEquals(signup.getWebsite().getIdentifier(), sites.get(0).getIdentifier());
    }

    @Test
    public void aSavedPostReadsBackAndAnUpdateKeepsItsId() throws Exception {
        clientFactory.registerAuthToken(host.backend.issueToken(EDITOR));
        ContentClient content = clientFactory.getContentClient();
        ContentCollection blog = content.getBlogs(SITE).get(0);
        AssetLoader.get().initialize(app.getAssets(), app.getResources());
        // The post JSON is rendered with no image, then pointed at the blog through collectionId
        // before the library's Gson turns it into a RawItem.
        JSONObject post = new JSONObject(Poster.get().renderFullPostJSON("<p>Brew it cold.</p>", null, "Cold brew", 0));
        post.put("collectionId", blog.getId());

        RawItem saved = content.saveContentItem(SITE, new GsonProvider().getGsonInstance().fromJson(post.toString(), RawItem.class));
        RawItem read = content.getRawItem(SITE, blog.getId(), saved.getItem().getId());
        assertEquals("Cold brew", new JSONObject(read.getJson()).getString("title"));
        assertTrue(read.getBody().contains("Brew it cold."));

        // Editing the JSON that was read back keeps the item's id, so the second save updates the
        // same item rather than making a new one. The test checks both the id and the new title.
        JSONObject edited = new JSONObject(read.getJson()).put("title", "Cold brew at home");
        RawItem updated = content.saveContentItem(SITE, new GsonProvider().getGsonInstance().fromJson(edited.toString(), RawItem.class));
        assertEquals(saved.getItem().getId(), updated.getItem().getId());
        assertEquals("Cold brew at home", new JSONObject(content.getRawItem(SITE, blog.getId(), saved.getItem().getId()).getJson()).getString("title"));
    }

    @Test
    public void anUploadedImageGetsAProcessingJobButTextIsRefused() throws Exception {
        clientFactory.registerAuthToken(host.backend.issueToken(EDITOR));
        ContentClient content = clientFactory.getContentClient();
        // This is a one-element array because the anonymous listener can only capture an
        // effectively final variable; it holds the last fraction reported.
        double[] sent = {0};
        ProgressListener listener = new ProgressListener() {
            @Override
            public void update(double fractionComplete) {
                sent[0] = fractionComplete;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        try {
            content.uploadImageFile(SITE, upload(write("notes.txt", null), listener));
            fail("a text file was uploaded as an image");
        } catch (ImageTypeNotSupportedException expected) {
            // The text file is refused before any progress is reported, so the fraction is still
            // 0.
            assertEquals(0, sent[0], 0);
        }

        SquarespaceImage image = content.uploadImageFile(SITE, upload(write("user.png", R.drawable.user), listener));
        // A finished upload's last update is 1, meaning all bytes were sent.
        assertEquals(1, sent[0], 0);
        // Asking for the single job id the upload returned gives a list whose first job carries
        // that id.
        UploadImageJob job = content.getJobsProgress(SITE, Collections.singleton(image.getImageProcessingJobId())).get(0);
        assertEquals(image.getImageProcessingJobId(), job.getId());
    }

    @Test
    public void anEmailSentIsInTheOutbox() throws Exception {
        clientFactory.registerAuthToken(host.backend.issueToken(EDITOR));
        // The assertions below check that the second argument lands in toEmail, the third in
        // subject and the last in textBody.
        assertTrue(new EmailClient(clientFactory.getRetrofitter())
                .sendEmail(EDITOR, "ben@example.test", "Beans", "<p>More beans</p>", "More beans"));
        Backend.Email email = host.backend.emails().get(0);
        assertEquals("ben@example.test", email.toEmail);
        assertEquals("Beans", email.subject);
        assertEquals("More beans", email.textBody);
    }

    private ImageFileUploadRequest upload(File file, ProgressListener listener) {
        // Each upload request is for the given file under its own name and asks for four progress
        // updates.
        return new ImageFileUploadRequest.Builder().hasFileName(file.getName()).withFile(file)
                .withListener(listener).withNumberOfUpdates(4).build();
    }

    /** A file with the drawable's bytes, or some text when there is none. */
    private File write(String name, Integer drawable) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // With no drawable, the file holds plain text, which the upload refuses as not an image.
        // Otherwise the raw resource bytes are copied, replacing any file left from an earlier
        // run.
        if (drawable == null) {
            Files.write(file.toPath(), "not an image".getBytes("UTF-8"));
        } else {
            try (InputStream in = app.getResources().openRawResource(drawable)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return file;
    }
}
