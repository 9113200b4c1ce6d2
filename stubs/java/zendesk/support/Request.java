// Stand-in for the help-desk SDK's created request (zendesk.support.Request), which is not served
// here: a request as kept by the SDK after creation.
package zendesk.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built only from a CreateRequest, with an id counted up by the stub provider, unlike the SDK,
 * whose requests come from the server.
 */
public class Request {

  private final String id;
  private final String subject;
  private final String description;
  private final List<String> tags;
  private final List<CustomField> customFields;

  Request(String id, CreateRequest createRequest) {
    this.id = id;
    this.subject = createRequest.getSubject();
    this.description = createRequest.getDescription();
    this.tags = Collections.unmodifiableList(new ArrayList<>(nonNull(createRequest.getTags())));
    this.customFields =
        Collections.unmodifiableList(new ArrayList<>(nonNull(createRequest.getCustomFields())));
  }

  private static <T> List<T> nonNull(List<T> list) {
    return list == null ? Collections.<T>emptyList() : list;
  }

  public String getId() {
    return id;
  }

  public String getSubject() {
    return subject;
  }

  public String getDescription() {
    return description;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<CustomField> getCustomFields() {
    return customFields;
  }
}
