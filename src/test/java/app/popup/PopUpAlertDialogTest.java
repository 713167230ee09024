/*
 * Checks the popup dialog builder under Robolectric: create() shows a dialog with the given title,
 * message, input text and buttons, edits to the input are copied back trimmed into the builder,
 * and parts left unset are hidden.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lgame.hwsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopUpAlertDialogTest {

    @Test
    public void builderShowsItsPartsCopiesTheInputBackAndRunsTheButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        PopUpAlertDialog.Builder builder = new PopUpAlertDialog.Builder(activity)
                .setTitle("Title", 18)
                .setMessage("Message", 0)
                .setPositiveButton("Yes", (dialog, which) -> clicks.add(which))
                .setNegativeButton("No", (dialog, which) -> clicks.add(which));
        // Set on the field before create(), which puts it into the input view.
        builder.inputText = "name";
        PopUpAlertDialog dialog = builder.create();

        // create() both builds and shows the dialog; no separate show() call is made.
        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.oigrjsb_wengjr_zhyeeeas_vkoaqbkvp)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.oigrjsb_wengjr_xulaymnq_rluwdfoeq)).getText().toString());
        EditText input = dialog.findViewById(R.id.oigrjsb_wengjr_smruotpy_ecbthvwde);
        assertEquals("name", input.getText().toString());
        input.setText("  new name ");
        // Typing "  new name " stores "new name", so the builder trims the text as it copies it
        // back.
        assertEquals("new name", builder.inputText);

        // The first click records BUTTON_POSITIVE and leaves the dialog open; the second records
        // BUTTON_NEGATIVE and dismisses it, as the final list shows.
        dialog.findViewById(R.id.oigrjsb_wengjr_naijzrxp_rhyrpthvf).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.oigrjsb_wengjr_pvjzmfce_plornvcvx).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    @Test
    public void builderHidesWhatItWasNotGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only a negative button with a null listener is given: no title, message or input.
        PopUpAlertDialog dialog = new PopUpAlertDialog.Builder(activity).setNegativeButton("Close", null).create();

        // Four views end up GONE while one stays VISIBLE, so unused parts take no room in the
        // layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.oigrjsb_wengjr_cnezzyms_fzajyqepw).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.oigrjsb_wengjr_xulaymnq_rluwdfoeq).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.oigrjsb_wengjr_smruotpy_ecbthvwde).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.oigrjsb_wengjr_oiadajgd_xdhinutdj).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.oigrjsb_wengjr_bxufddwt_ztslcbsns).getVisibility());
    }
}
