package e;

import androidx.appcompat.app.AppCompatActivity;

/** Adapter: e.h_2 is AppCompatActivity under its minified name. */
public class h_2 extends AppCompatActivity {
}
