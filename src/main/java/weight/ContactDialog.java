/*
 * Swipe-away dialog fragment that shows a title, content text and two buttons inflated from
 * R.layout.dialog_com. newInstance inflates the layout and binds the views before the fragment is
 * created, so the text and listener setters work before show, and onCreateView returns that same
 * prebuilt view. The submitPrimary flag decides whether "positive" means the submit button or the
 * cancel button, and applyAltStyle flips it. The cancelable flag is read in onCreateView and
 * controls both outside-touch dismissal and whether the back key is blocked.
 */
package weight;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.common.R;
import com.labo.kaji.swipeawaydialog.support.v4.SwipeAwayDialogFragment;

/**
 * 自定义 提示框
 */
public class ContactDialog extends SwipeAwayDialogFragment {
    /**
     * Read only in onCreateView, so setOutsideCancelable must be called before the dialog's view
     * is created.
     */
    private boolean cancelable = false;
    /**
     * True means positive maps to the submit button and negative to the cancel button;
     * applyAltStyle sets it false, which swaps the mapping for all later setter calls.
     */
    private boolean submitPrimary = true;


    private TextView cancelButton;
    private TextView contentText;
    private View contentView;
    private Context context;
    private TextView submitButton;
    private TextView titleText;

    /**
     * Default cancel-button action, attached in bindViews; setNegativeListener (or
     * setPositiveListener after applyAltStyle) replaces it.
     */
    private View.OnClickListener cancelListener = new DismissClickListener(this);

    public static ContactDialog newInstance(Context context) {
        ContactDialog dialog = new ContactDialog();
        // Inflated without a parent so that onCreateView can hand this very view to the dialog;
        // the setters change it before the fragment exists.
        dialog.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_com, null);
        dialog.bindViews(dialog.contentView);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the dialog_contact theme.
        setStyle(1, R.style.dialog_contact);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so flags set before show are applied
        // here.
        getDialog().setCanceledOnTouchOutside(this.cancelable);
        if (!this.cancelable) {
            // BackKeyListener consumes the back key, so a non-cancelable dialog is not closed by
            // the back key.
            getDialog().setOnKeyListener(new BackKeyListener(this));
        }
        return this.contentView;
    }

    public void bindViews(View parent) {
        // A view that is missing from the layout leaves its field null; the title and content
        // setters check for that.
        this.cancelButton = ((TextView) parent.findViewById(R.id.dialog_contact_cancel));
        this.submitButton = ((TextView) parent.findViewById(R.id.dialog_contact_submit));
        this.contentText = ((TextView) parent.findViewById(R.id.dialog_contact_text));
        this.titleText = ((TextView) parent.findViewById(R.id.dialog_contact_title));
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this.cancelListener);
        }
    }

    public void setTitle(String text) {
        if (this.titleText != null) {
            this.titleText.setText(text);
        }
    }

    public void setContent(String text) {
        if (this.contentText != null) {
            this.contentText.setText(text);
        }
    }

    /**
     * sizeDp is applied in dp, so it scales with density; for example, 16 becomes 32 px at density
     * 2.
     */
    public void setContentWithSize(String text, int sizeDp) {
        if (this.contentText != null) {
            this.contentText.setText(text);
            this.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        }
    }

    /**
     * The layout must supply both buttons, because this setter and the other positive/negative
     * setters use them without a null check.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        if (this.submitPrimary) {
            this.submitButton.setOnClickListener(listener);
            return;
        }
        this.cancelButton.setOnClickListener(listener);
    }

    public void setPositiveText(String text) {
        if (this.submitPrimary) {
            this.submitButton.setText(text);
            return;
        }
        this.cancelButton.setText(text);
    }

    public void setNegativeText(String text) {
        if (this.submitPrimary) {
            this.cancelButton.setText(text);
            return;
        }
        this.submitButton.setText(text);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        if (this.submitPrimary) {
            this.cancelButton.setOnClickListener(listener);
            return;
        }
        this.submitButton.setOnClickListener(listener);
    }

    /**
     * Only cancelButton is hidden, whatever submitPrimary says; the submit button gets the
     * btn_all_bg background in its place.
     */
    public void hideNegative() {
        if (this.cancelButton != null) {
            this.cancelButton.setVisibility(View.GONE);
            this.submitButton.setBackgroundResource(R.drawable.btn_all_bg);
        }
    }

    /**
     * Call this before the positive/negative setters, since they read submitPrimary at call time
     * and are not re-applied.
     */
    public void applyAltStyle(Context context) {
        this.submitButton.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        this.cancelButton.setTextColor(ContextCompat.getColor(context, R.color.c_0396EB));
        this.submitPrimary = false;
    }

    public void setOutsideCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * where commit would throw; a dialog added then may not be restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
