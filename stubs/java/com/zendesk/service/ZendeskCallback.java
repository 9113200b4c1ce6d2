// Stand-in for the help-desk SDK's callback type (com.zendesk.service.ZendeskCallback), which is
// not served here: receives the result of an SDK call or the reason it failed.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

  public abstract void onSuccess(T result);

  public abstract void onError(ErrorResponse errorResponse);
}
