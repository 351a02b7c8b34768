package ixtavan.inc.khushi.adpaters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import ixtavan.inc.khushi.R;

/**
 * Only sets the layout and shows a hint toast. The intent field is never assigned here.
 */
public class FindOnMap extends Activity {
   Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_on_map);

        Toast.makeText(getApplicationContext(),"Click on Pin for more options..!",Toast.LENGTH_SHORT).show();

    }
}
