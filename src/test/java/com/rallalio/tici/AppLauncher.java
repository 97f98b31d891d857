/*
 * Starts the app through AppTestBase.launch and prints the text of each visible, non-empty
 * TextView on the resulting screen. It prints the activity window first and then each dialog
 * fragment that currently holds a dialog, indenting by nesting depth.
 */
package com.rallalio.tici;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

/**
 * The host's part only, for stubs/start (not a test; surefire leaves it out of `mvn test`):
 * creates App, starts SplashActivity, lets its 3 s pass and prints the screen that shows.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void run() {
        Activity shown = launch();
        System.out.println("== showing " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), "");
        // The cast holds because launch returns a MainActivity, and its fragment manager lists the
        // dialog fragments shown over it.
        for (Fragment fragment : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                System.out.println("== dialog " + fragment.getClass().getSimpleName());
                print(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), "");
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so text three groups below the decor view prints
                // after six spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
