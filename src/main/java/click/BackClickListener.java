/*
 * Lets one click listener class serve the back icons of seven screens. Each constructor takes one
 * activity type, stores it as target and records a matching type code from 0 to 6. onClick
 * switches on that code, casts target back to the activity type and passes it, with the clicked
 * view, to that activity's static back handler. Because the constructors always set the code and
 * the target together, the cast in each case matches the object stored.
 */
package click;

import android.view.View;

import flc.ast.activity.ApkCollActivity;
import flc.ast.activity.ApkDetailsActivity;
import flc.ast.activity.ApkExportActivity;
import flc.ast.activity.AppActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.FileClearActivity;

/**
 * Back-icon listener for seven screens, selected by type 0 to 6; each constructor fixes the
 * activity class that target is cast to.
 */
public final class BackClickListener implements View.OnClickListener {
    // selects which activity's back method runs
    public final int type;
    /**
     * The screen whose back handler runs. Its class is the one the constructor paired with type.
     */
    public final Object target;

    /**
     * Type 6 is handled by the default branch, so FileClearActivity also receives any code outside
     * 0 to 5. Cases 0 to 3 call methods named onBackClick, and cases 4 to 6 call onBackClicked.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ApkCollActivity.onBackClick((ApkCollActivity) target, view);
                break;
            case 1:
                ApkDetailsActivity.onBackClick((ApkDetailsActivity) target, view);
                break;
            case 2:
                ApkExportActivity.onBackClick((ApkExportActivity) target, view);
                break;
            case 3:
                AppActivity.onBackClick((AppActivity) target, view);
                break;
            case 4:
                AudioActivity.onBackClicked((AudioActivity) target, view);
                break;
            case 5:
                DocumentActivity.onBackClicked((DocumentActivity) target, view);
                break;
            default:
                FileClearActivity.onBackClicked((FileClearActivity) target, view);
                break;
        }
    }

    /**
     * Every constructor pairs one activity type with the code onClick switches on. Adding a screen
     * takes a new constructor, a new code and a new case.
     */
    public BackClickListener(ApkCollActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public BackClickListener(ApkDetailsActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    public BackClickListener(ApkExportActivity activity) {
        this.type = 2;
        this.target = activity;
    }

    public BackClickListener(AppActivity activity) {
        this.type = 3;
        this.target = activity;
    }

    public BackClickListener(AudioActivity activity) {
        this.type = 4;
        this.target = activity;
    }

    public BackClickListener(DocumentActivity activity) {
        this.type = 5;
        this.target = activity;
    }

    public BackClickListener(FileClearActivity activity) {
        this.type = 6;
        this.target = activity;
    }
}
