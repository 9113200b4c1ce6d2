package com.lorroza.android.internaltools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.URL;

import org.junit.Test;

public class ValidationUtilsTest {

  @Test
  public void onlyWholeUrlsWithAKnownProtocolAreAccepted() {
    URL url = ValidationUtils.validateAndConvertToURL("https://qa3.lorroza.test:8443/path");
    assertEquals("https", url.getProtocol());
    assertEquals("qa3.lorroza.test", url.getHost());

    for (String bad : new String[] {"qa3.lorroza.test", "", "htps://qa3.lorroza.test"}) {
      assertNull(bad, ValidationUtils.validateAndConvertToURL(bad));
    }
  }
}
