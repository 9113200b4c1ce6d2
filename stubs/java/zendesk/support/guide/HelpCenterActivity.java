// Stand-in for the help-desk SDK's help centre screen (zendesk.support.guide.HelpCenterActivity),
// which is not served here: a plain screen showing the article labels it was opened with, and the
// contact and request-list buttons when the builder asks for them.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.SupportScreen;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

public class HelpCenterActivity extends SupportScreen {

  private static final String EXTRA_LABELS = "zendesk.support.guide.labels";
  private static final String EXTRA_CONTACT_US = "zendesk.support.guide.contactUs";
  private static final String EXTRA_CONVERSATIONS = "zendesk.support.guide.conversations";

  public static Builder builder() {
    return new Builder();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    ArrayList<String> labels = intent.getStringArrayListExtra(EXTRA_LABELS);
    LinearLayout layout = column();
    TextView text = new TextView(this);
    // Shows only a line naming the labels, unlike the SDK's screen, which loads and lists
    // help-centre articles from the server.
    text.setText(labels == null || labels.isEmpty()
        ? "Help centre: all articles"
        : "Help centre: articles labelled " + TextUtils.join(", ", labels));
    layout.addView(text);
    if (intent.getBooleanExtra(EXTRA_CONTACT_US, true)) {
      layout.addView(button("Contact us", v -> startActivity(RequestActivity.builder().intent(this))));
    }
    if (intent.getBooleanExtra(EXTRA_CONVERSATIONS, true)) {
      layout.addView(button("My requests", v -> startActivity(RequestListActivity.builder().intent(this))));
    }
    setContentView(layout);
  }

  public static class Builder {
    private final ArrayList<String> labels = new ArrayList<>();
    private boolean contactUsVisible = true;
    private boolean conversationsVisible = true;

    public Builder withShowConversationsMenuButton(boolean show) {
      conversationsVisible = show;
      return this;
    }

    public Builder withContactUsButtonVisible(boolean visible) {
      contactUsVisible = visible;
      return this;
    }

    public Builder withLabelNames(List<String> labelNames) {
      labels.clear();
      labels.addAll(labelNames);
      return this;
    }

    public Intent intent(Context context) {
      return new Intent(context, HelpCenterActivity.class)
          .putStringArrayListExtra(EXTRA_LABELS, labels)
          .putExtra(EXTRA_CONTACT_US, contactUsVisible)
          .putExtra(EXTRA_CONVERSATIONS, conversationsVisible);
    }
  }
}
