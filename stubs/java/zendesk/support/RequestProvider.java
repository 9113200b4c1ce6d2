// Stand-in for the help-desk SDK's request provider, which is not served here: creates requests
// and keeps them for the life of the process.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestProvider {

  private final List<Request> requests = new ArrayList<>();

  RequestProvider() {
  }

  /** A request needs a description; without one the callback gets an error. */
  public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
    String description = createRequest.getDescription();
    if (description == null || description.trim().isEmpty()) {
      if (callback != null) {
        callback.onError(new ErrorResponse("A request needs a description"));
      }
      return;
    }
    Request request;
    synchronized (requests) {
      request = new Request(String.valueOf(requests.size() + 1), createRequest);
      requests.add(request);
    }
    if (callback != null) {
      callback.onSuccess(request);
    }
  }

  /** The kept requests, oldest first. */
  public List<Request> getRequests() {
    synchronized (requests) {
      return Collections.unmodifiableList(new ArrayList<>(requests));
    }
  }
}
