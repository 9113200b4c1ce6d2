// Stand-in for the help-desk SDK's error type (com.zendesk.service.ErrorResponse), which is not
// served here: the reason an SDK call failed.
package com.zendesk.service;

public class ErrorResponse {

  private final String reason;

  public ErrorResponse(String reason) {
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }

  @Override
  public String toString() {
    return reason;
  }
}
