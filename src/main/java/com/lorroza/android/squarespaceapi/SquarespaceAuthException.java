/*
 * Checked exception for rejected logins, tagged with a Type that says which credential failed,
 * with an optional message that the error handler fills with the raw error body.
 */
package com.lorroza.android.squarespaceapi;

public class SquarespaceAuthException extends Exception {

  public enum Type {
    EMAIL, PASSWORD, COOKIE, TWO_FACTOR
  }

  private final Type type;

  public SquarespaceAuthException(Type type) {
    this.type = type;
  }

  public SquarespaceAuthException(Type type, String message) {
    super(message);
    this.type = type;
  }

  public Type getType() {
    return type;
  }
}
