// Stand-in for the help-desk SDK's anonymous identity (zendesk.core.AnonymousIdentity), which is
// not served here: the name and email a support session is opened under.
package zendesk.core;

public class AnonymousIdentity {

  private final String name;
  private final String email;

  private AnonymousIdentity(String name, String email) {
    this.name = name;
    this.email = email;
  }

  public String getName() {
    return name;
  }

  public String getEmail() {
    return email;
  }

  public static class Builder {
    private String name;
    private String email;

    public Builder withNameIdentifier(String name) {
      this.name = name;
      return this;
    }

    public Builder withEmailIdentifier(String email) {
      this.email = email;
      return this;
    }

    public AnonymousIdentity build() {
      return new AnonymousIdentity(name, email);
    }
  }
}
