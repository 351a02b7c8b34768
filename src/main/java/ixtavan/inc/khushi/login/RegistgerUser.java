/*
 * Runs a registration form in two stages. At first the email step is shown, and tapping the email
 * button hides that button and reveals the section with the remaining fields. The full-name and
 * mobile fields take this activity as their click listener.
 */
package ixtavan.inc.khushi.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ixtavan.inc.khushi.R;

public class RegistgerUser extends AppCompatActivity implements View.OnClickListener {

    EditText txt_useremail, txt_password, txt_fullname, txt_mobile;
    Button submit_email;
    RadioGroup radio_sex_group;
    RadioButton radio_male, radio_female;
    LinearLayout register_head, register_sub;


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registger_user);

        register_head = findViewById(R.id.register_head);
        register_sub = findViewById(R.id.register_sub);
        txt_useremail = findViewById(R.id.register_txt_username);
        txt_password = findViewById(R.id.register_txt_password);
        txt_fullname = findViewById(R.id.register_txt_fullname);
        txt_mobile = findViewById(R.id.register_txt_mobile);

        submit_email = findViewById(R.id.register_btn_email);
        // Reveals the remaining registration fields and focuses the email input
        submit_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // register_sub holds the rest of the form, so this reveal only changes the screen
                // if the layout starts it hidden.
                register_sub.setVisibility(View.VISIBLE);
                submit_email.setVisibility(View.GONE);
                // requestFocus only works on a focusable view, so the flag is set first.
                txt_useremail.setFocusable(true);
                txt_useremail.requestFocus();
            }
        });


        txt_fullname.setOnClickListener(this);
        txt_mobile.setOnClickListener(this);
    }

    @Override
    public void onClick (View view) {
    }
}
