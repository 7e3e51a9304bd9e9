/*
 * Launches the app once and saves a picture of its first screen. The fixed w360dp-h640dp
 * qualifiers give the decor view a known size, and native graphics mode makes drawing produce real
 * pixels.
 */
package norrinix.client1729098;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the content-server replacement, lets Robolectric create
 * the application and launch main from the manifest, and writes the window to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

	@Test
	public void start() throws Exception {
		main home = AppStart.launch();
		View root = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so launch must have finished layout
		// first; a zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the stream fails unless a target
		// directory already exists there.
		File file = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home screen written to " + file.getAbsolutePath());
	}
}
