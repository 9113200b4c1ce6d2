/*
 * Builds a styled dialog with a message, an edit field and only a right button, then shows it
 * under Robolectric. It checks that unset parts are hidden and that the button passes the field's
 * text to its listener before dismissing.
 */
package com.lorroza.android.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.lorroza.android.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyledDialogTest {

  @Test
  public void buttonRunsItsListenerWithTheTypedTextThenDismissesAndUnsetPartsAreHidden() {
    final List<String> typed = new ArrayList<>();
    StyledDialog dialog = StyledDialog.Builder.newBuilder()
        .withContext(RuntimeEnvironment.getApplication())
        .withMessage("Rename the site")
        .withRightButton(StyledDialogButton.Builder.newBuilder("Save")
            .setOnClickListener(d -> typed.add(d.getEditTextString()))
            .setDismissOnClick(true)
            .build())
        .withEditTextView("Home")
        .build();
    dialog.show();

    // The builder got no title or left button, so both views are expected to be GONE, not shown
    // empty.
    assertEquals(View.GONE, dialog.findViewById(R.id.styled_notification_title).getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.styled_notification_left_button).getVisibility());
    assertTrue(dialog.isShowing());

    dialog.findViewById(R.id.styled_notification_right_button).performClick();

    // Nothing was typed, so the listener receives the prefilled text; setDismissOnClick(true) is
    // what closes the dialog after the listener runs.
    assertEquals("Home", typed.get(0));
    assertFalse(dialog.isShowing());
  }
}
