/*
 * Builds and shows a full-screen alert dialog that the back key cannot cancel, using a layout from
 * DialogLayoutProvider whose views are looked up by resource name through ResourceUtil. Callers
 * fill the Builder's public fields through the chained setters and then call create(). That call
 * shows or hides the message, input, button and header views depending on which fields are
 * non-null, wires the click listeners and shows the dialog before returning it. Text typed into
 * the input field is copied back, trimmed, into the builder's inputText, so the builder must be
 * kept to read it.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.DialogLayoutProvider;
import app.util.ResourceUtil;
import app.util.ScreenUtil;

/**
 * Instances are made in Builder.create with a style looked up by name; onStop only defers to
 * Dialog.
 */
public class PopUpAlertDialog extends Dialog {

    public PopUpAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every field is read once, inside create(), so setters called afterwards change nothing on
     * screen, apart from the button setters making already-found button views visible.
     */
    public static class Builder {
        public Context context;
        public String titleText;
        public String messageText;
        public String positiveText;
        public String negativeText;
        public int titleTextSize;
        public int messageTextSize;
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;
        /**
         * When non-null, create() shows the input field prefilled with this value; no setter is
         * shown, so it is assigned directly, and after create it follows the field's trimmed
         * content.
         */
        public String inputText;
        /**
         * Null until create() looks them up, so calling a button setter before create only stores
         * the text and listener.
         */
        public View positiveButtonView;
        public View negativeButtonView;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A size of zero or less keeps the previous size, whose default 0 leaves the layout's own
         * text size in place; for example, setTitle("Hi", 0) changes only the text.
         */
        public Builder setTitle(String title, int size) {
            titleText = title;
            if (size > 0) {
                titleTextSize = size;
            }
            return this;
        }

        public Builder setMessage(String message, int size) {
            messageText = message;
            if (size > 0) {
                messageTextSize = size;
            }
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener positiveListener) {
            positiveText = text;
            if (positiveButtonView != null)
                positiveButtonView.setVisibility(View.VISIBLE);
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener negativeListener) {
            negativeText = text;
            if (negativeButtonView != null)
                negativeButtonView.setVisibility(View.VISIBLE);
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * create() calls this, so the returned dialog is already showing; the window is sized
         * after show() to ScreenUtil's width and height.
         */
        public final void showDialogInWindow(PopUpAlertDialog dialog) {
            Log.e("PopUpWindowAlertDialog", "popUpWindow show");
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = ScreenUtil.getScreenWidth(context);
            params.height = ScreenUtil.getScreenHeight(context);

            window.setAttributes(params);
        }

        public PopUpAlertDialog create() {
            // instantiate the dialog with the custom Theme
            final PopUpAlertDialog dialog = new PopUpAlertDialog(context,
                    ResourceUtil.getResourceId(context, "style", "oigrjsb_wengjr_xattzhvl_ylfeusonn"));

            View layout = DialogLayoutProvider.getInstance().createLayout(context,null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The button views are cached in fields so the setters can toggle them; the Buttons
            // that carry text and listeners are found below under other ids, and both are hidden
            // when a button is unused.
            positiveButtonView = layout.findViewById(
                    ResourceUtil.getResourceId(context, "id","oigrjsb_wengjr_oiadajgd_xdhinutdj"));

            negativeButtonView = layout.findViewById(
                    ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_bxufddwt_ztslcbsns"));

            // set the message
            if (messageText != null) {
                // A null message hides the view with GONE, so it takes no space in the layout.
                TextView messageTv = layout.findViewById(
                        ResourceUtil.getResourceId(context, "id","oigrjsb_wengjr_xulaymnq_rluwdfoeq"));
                messageTv.setText(messageText);
                if (messageTextSize > 0)
                    messageTv.setTextSize(messageTextSize);
                messageTv.setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_xulaymnq_rluwdfoeq")).setVisibility(View.GONE);

            }
            //set input
            if (inputText != null) {

                final EditText inputEt = layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_smruotpy_ecbthvwde"));
                inputEt.setVisibility(View.VISIBLE);
                inputEt.setText(inputText);

                inputEt.addTextChangedListener(
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Stores the trimmed text on every edit; for example, typing "
                                // abc " leaves inputText as "abc".
                                inputText = s.toString().trim();
                            }
                        }
                );
            } else {
                layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_smruotpy_ecbthvwde")).
                        setVisibility(View.GONE);
            }


            // set the negative button
            if (negativeText != null) {
                // With negativeText set but no listener, the button is shown and no click handler
                // is attached here.
                negativeButtonView.setVisibility(View.VISIBLE);
                ((Button) layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_pvjzmfce_plornvcvx"))).setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(
                            ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_pvjzmfce_plornvcvx"))).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    // The listener runs before dismiss, so it still sees a showing
                                    // dialog.
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_pvjzmfce_plornvcvx"))
                        .setVisibility(View.GONE);
                negativeButtonView.setVisibility(View.GONE);
            }
            // set the positive button
            if (positiveText != null) {
                positiveButtonView.setVisibility(View.VISIBLE);
                ((Button) layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_naijzrxp_rhyrpthvf"))).setText(positiveText);
                if (positiveListener != null) {
                    ((Button) layout.findViewById(
                            ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_naijzrxp_rhyrpthvf"))).setOnClickListener(
                            new View.OnClickListener() {
                                // This handler does not dismiss, so the dialog stays up until the
                                // listener closes it.
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_naijzrxp_rhyrpthvf"))
                        .setVisibility(View.GONE);
                positiveButtonView.setVisibility(View.GONE);
            }
            // set the title
            if (titleText != null) {
                TextView titleTv = layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_zhyeeeas_vkoaqbkvp"));
                titleTv.setText(titleText);
                if (titleTextSize > 0)
                    titleTv.setTextSize(titleTextSize);
            } else {
                // Without a title the whole header layout is hidden, not just the title text.
                LinearLayout headerLayout = layout.findViewById(
                        ResourceUtil.getResourceId(context,"id","oigrjsb_wengjr_cnezzyms_fzajyqepw"));
                headerLayout.setVisibility(View.GONE);
            }
            // Back presses and outside touches will not close the dialog; it closes through
            // dismiss calls such as the negative button's.
            dialog.setCancelable(false);
            // Replaces the content added by addContentView with the same layout object, so the
            // views found and set up above carry over.
            dialog.setContentView(layout);

            // Showing happens here, so callers get back a dialog that is already visible.
            showDialogInWindow(dialog);

            return dialog;
        }
    }
}
