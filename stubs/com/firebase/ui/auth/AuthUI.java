package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

/**
 * Stand-in for FirebaseUI's AuthUI, which is not served here: its sign-in intent opens
 * KickoffActivity, a plain stand-in sign-in screen, with the chosen theme and logo; sign-out ends
 * the FirebaseAuth session.
 */
public class AuthUI {

    public static AuthUI getInstance() {
        return new AuthUI();
    }

    public Task<Void> signOut(Context context) {
        return new Task<>(() -> {
            FirebaseAuth.getInstance().signOut();
            return null;
        });
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in provider; the stand-in screen signs in by email whatever the providers are. */
    public static class IdpConfig {
        private IdpConfig() {
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public class SignInIntentBuilder {
        private final Intent intent = new Intent(FirebaseApp.getInstance().getApplicationContext(), KickoffActivity.class);

        public SignInIntentBuilder setTheme(int theme) {
            intent.putExtra(KickoffActivity.EXTRA_THEME, theme);
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            intent.putExtra(KickoffActivity.EXTRA_LOGO, logo);
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
