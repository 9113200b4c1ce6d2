// Stand-in for the help-desk SDK's request list (zendesk.support.requestlist.RequestListActivity),
// which is not served here: a plain screen listing the requests the SDK keeps.
package zendesk.support.requestlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import zendesk.support.SupportScreen;
import zendesk.support.Request;
import zendesk.support.Support;

public class RequestListActivity extends SupportScreen {

  public static Builder builder() {
    return new Builder();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Support.ProviderStore providers = Support.INSTANCE.provider();
    // Lists only the requests the stub provider created in this process, unlike the SDK, which
    // fetches the user's requests from the server.
    List<Request> requests = providers == null
        ? Collections.<Request>emptyList()
        : providers.requestProvider().getRequests();
    LinearLayout list = column();
    if (requests.isEmpty()) {
      TextView empty = new TextView(this);
      empty.setText("No requests yet");
      list.addView(empty);
    }
    for (Request request : requests) {
      TextView row = new TextView(this);
      row.setPadding(0, 16, 0, 16);
      row.setText("#" + request.getId() + " " + request.getSubject() + "\n"
          + request.getDescription());
      list.addView(row);
    }
    ScrollView scrollView = new ScrollView(this);
    scrollView.addView(list);
    setContentView(scrollView);
  }

  public static class Builder {
    public Intent intent(Context context) {
      return new Intent(context, RequestListActivity.class);
    }
  }
}
