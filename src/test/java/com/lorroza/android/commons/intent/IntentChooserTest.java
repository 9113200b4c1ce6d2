/*
 * Checks that IntentChooser turns its added intents into one ACTION_CHOOSER intent with the title
 * set, and that it refuses to build one from nothing.
 */
package com.lorroza.android.commons.intent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentChooserTest {

  @Test
  public void firstIntentIsTheTargetAndTheOthersFollowInOrder() {
    Intent mail = new Intent(Intent.ACTION_SENDTO);
    Intent share = new Intent(Intent.ACTION_SEND);
    Intent view = new Intent(Intent.ACTION_VIEW);
    // add returns the chooser so calls chain. The order of the calls is the order the intents end
    // up in.
    IntentChooser chooser = new IntentChooser().add(mail).add(share).add(view);
    chooser.setTitle("Send with");

    // The first added intent becomes EXTRA_INTENT. The rest follow in add order as
    // EXTRA_INITIAL_INTENTS.
    Intent intent = chooser.asIntent();

    assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
    assertEquals("Send with", intent.getCharSequenceExtra(Intent.EXTRA_TITLE));
    assertEquals(mail, intent.getParcelableExtra(Intent.EXTRA_INTENT));
    Parcelable[] others = intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
    assertArrayEquals(new Parcelable[] {share, view}, others);
  }

  /**
   * With no intent added there is no target, and asIntent throws IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void noIntentIsAnError() {
    new IntentChooser().asIntent();
  }
}
