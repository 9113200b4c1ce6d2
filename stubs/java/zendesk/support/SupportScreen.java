// Part of the stand-in for the help-desk SDK (zendesk.support), which is not served here: the
// plain screens of the stand-in build their views in code with these two helpers.
package zendesk.support;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class SupportScreen extends Activity {

  /** A padded vertical column for a screen's content. */
  protected LinearLayout column() {
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(32, 32, 32, 32);
    return layout;
  }

  protected Button button(String label, View.OnClickListener listener) {
    Button button = new Button(this);
    button.setText(label);
    button.setOnClickListener(listener);
    return button;
  }
}
