/*
 * Launches the main screen through the launcher intent and lets posted work such as ad loads run.
 * It then draws the window's decor view into a bitmap and writes it out as a PNG. Native graphics
 * mode makes the drawing produce real pixels.
 */
package com.belnevex.testedecompra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, through its launcher activity, and saves the screen as
 * target/tela.png. Run with: mvn -B test -Dtest=IniciarApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity_Principal activity = Robolectric.buildActivity(Activity_Principal.class, inicio).setup().get();
        // Idling runs tasks posted during setup, such as the ad stub's load callback, before the
        // screen is captured.
        shadowOf(Looper.getMainLooper()).idle();
        View tela = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(bitmap));
        // The target folder must already exist; the stream closes itself, and quality 100 is
        // ignored for lossless PNG.
        try (FileOutputStream png = new FileOutputStream("target/tela.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
