// Stand-in for the help-desk SDK's article screen (zendesk.support.guide.ViewArticleActivity),
// which is not served here: a plain screen showing the id of the article it was opened with, and a
// contact button when the builder asks for it.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendesk.support.SupportScreen;
import zendesk.support.request.RequestActivity;

public class ViewArticleActivity extends SupportScreen {

  private static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.articleId";
  private static final String EXTRA_CONTACT_US = "zendesk.support.guide.contactUs";

  public static Builder builder(long articleId) {
    return new Builder(articleId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = column();
    TextView text = new TextView(this);
    text.setText("Article " + getIntent().getLongExtra(EXTRA_ARTICLE_ID, -1L));
    layout.addView(text);
    if (getIntent().getBooleanExtra(EXTRA_CONTACT_US, true)) {
      layout.addView(button("Contact us", v -> startActivity(RequestActivity.builder().intent(this))));
    }
    setContentView(layout);
  }

  public static class Builder {
    private final long articleId;
    private boolean contactUsVisible = true;

    Builder(long articleId) {
      this.articleId = articleId;
    }

    public Builder withContactUsButtonVisible(boolean visible) {
      contactUsVisible = visible;
      return this;
    }

    public Intent intent(Context context) {
      return new Intent(context, ViewArticleActivity.class)
          .putExtra(EXTRA_ARTICLE_ID, articleId)
          .putExtra(EXTRA_CONTACT_US, contactUsVisible);
    }
  }
}
