/*
 * Signs in whoever types an email containing "@", with no password or server check.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for FirebaseUI's sign-in screen, which is not served here: it takes an email and a
 * name, makes that account FirebaseAuth's signed-in user (the same email always gets the same
 * uid) and returns RESULT_OK. Back returns RESULT_CANCELED with no data, as a cancelled sign-in.
 */
public class KickoffActivity extends Activity {
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_LOGO = "logo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        ImageView logo = new ImageView(this);
        logo.setImageResource(getIntent().getIntExtra(EXTRA_LOGO, 0));
        final EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText name = new EditText(this);
        name.setHint("Name");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn(email, name.getText().toString().trim()));
        form.addView(logo);
        form.addView(email);
        form.addView(name);
        form.addView(signIn);
        setContentView(form);
    }

    private void signIn(EditText emailField, String name) {
        String email = emailField.getText().toString().trim();
        if (!email.contains("@")) {
            emailField.setError("Enter your email");
            return;
        }
        // Unlike Firebase, which assigns uids on its server, the uid here is a name-based UUID of
        // the lowercased email.
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(uid, name.isEmpty() ? email : name, email));
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
