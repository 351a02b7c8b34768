package ixtavan.inc.khushi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened when there is no connection: a plain screen that says so.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }
}
