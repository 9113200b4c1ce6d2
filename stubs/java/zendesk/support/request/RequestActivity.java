// Stand-in for the help-desk SDK's contact form (zendesk.support.request.RequestActivity), which is
// not served here: a plain screen where the user writes a description; sending creates a request
// with the subject, tags and custom fields the builder was given.
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.SupportScreen;
import zendesk.support.CreateRequest;
import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.Support;

public class RequestActivity extends SupportScreen {

  private static final String EXTRA_SUBJECT = "zendesk.support.request.subject";
  private static final String EXTRA_TAGS = "zendesk.support.request.tags";
  private static final String EXTRA_FIELDS = "zendesk.support.request.fields";

  public static Builder builder() {
    return new Builder();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = column();
    TextView subject = new TextView(this);
    subject.setText(getIntent().getStringExtra(EXTRA_SUBJECT));
    final EditText description = new EditText(this);
    description.setHint("How can we help?");
    layout.addView(subject);
    layout.addView(description);
    layout.addView(button("Send", v -> send(description.getText().toString())));
    setContentView(layout);
  }

  @SuppressWarnings("unchecked")
  private void send(String description) {
    Support.ProviderStore providers = Support.INSTANCE.provider();
    if (providers == null) {
      Toast.makeText(this, "Support is not initialised", Toast.LENGTH_LONG).show();
      return;
    }
    CreateRequest createRequest = new CreateRequest();
    createRequest.setSubject(getIntent().getStringExtra(EXTRA_SUBJECT));
    createRequest.setDescription(description);
    ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_TAGS);
    if (tags != null) {
      createRequest.setTags(tags);
    }
    ArrayList<CustomField> fields =
        (ArrayList<CustomField>) getIntent().getSerializableExtra(EXTRA_FIELDS);
    if (fields != null) {
      createRequest.setCustomFields(fields);
    }
    // The stub provider creates the request at once, on this thread, and keeps it only in memory,
    // so the callback runs before send returns; the SDK sends the request to the help-desk server
    // and answers asynchronously.
    providers.requestProvider().createRequest(createRequest, new ZendeskCallback<Request>() {
      @Override
      public void onSuccess(Request result) {
        Toast.makeText(RequestActivity.this, "Request " + result.getId() + " sent",
            Toast.LENGTH_SHORT).show();
        finish();
      }

      @Override
      public void onError(ErrorResponse errorResponse) {
        Toast.makeText(RequestActivity.this, errorResponse.getReason(), Toast.LENGTH_LONG).show();
      }
    });
  }

  public static class Builder {
    private String subject;
    private final ArrayList<String> tags = new ArrayList<>();
    private final ArrayList<CustomField> customFields = new ArrayList<>();

    public Builder withRequestSubject(String subject) {
      this.subject = subject;
      return this;
    }

    public Builder withTags(List<String> tags) {
      this.tags.clear();
      this.tags.addAll(tags);
      return this;
    }

    public Builder withCustomFields(List<CustomField> customFields) {
      this.customFields.clear();
      this.customFields.addAll(customFields);
      return this;
    }

    public Intent intent(Context context) {
      return new Intent(context, RequestActivity.class)
          .putExtra(EXTRA_SUBJECT, subject)
          .putStringArrayListExtra(EXTRA_TAGS, tags)
          .putExtra(EXTRA_FIELDS, customFields);
    }
  }
}
