/*
 * Drives the rating screen the way a user reaches it, opening it from the main screen's Avaliar
 * menu item. It then checks the star and emoji images after taps, and what the rate button saves
 * and starts.
 */
package com.belnevex.testedecompra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityAvaliarTest {
    private ActivityAvaliar activity;
    private final int[] estrelas = {R.id.img_1_estrela, R.id.img_2_estrela, R.id.img_3_estrela,
            R.id.img_4_estrela, R.id.img_5_estrela};

    /**
     * Asserts that the first cheias stars are filled, the rest are empty and the emoji shows the
     * given drawable; for example, cheias 3 fills indices 0 to 2.
     */
    private void confereTela(int cheias, int emoji) {
        for (int i = 0; i < estrelas.length; i++) {
            assertEquals(i < cheias ? R.drawable.ic_estrela_cheia : R.drawable.ic_estrela_vazia, imagem(estrelas[i]));
        }
        assertEquals(emoji, imagem(R.id.img_emoji));
    }

    private int imagem(int id) {
        // Reads the resource id a view's drawable was created from, through Robolectric's shadow,
        // so images compare as ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void estrelasMostramNotaEAvaliarAbreLoja() {
        Activity_Principal principal = Robolectric.buildActivity(Activity_Principal.class).setup().get();
        shadowOf(principal).getOptionsMenu().performIdentifierAction(R.id.avaliar, 0);
        // Builds the rating screen from the intent the menu action started, so the test also
        // proves that the menu targets this screen.
        activity = Robolectric.buildActivity(ActivityAvaliar.class, shadowOf(principal).getNextStartedActivity()).setup().get();
        confereTela(0, R.drawable.emoji1);
        activity.findViewById(R.id.img_3_estrela).performClick();
        confereTela(3, R.drawable.emoji4);
        activity.findViewById(R.id.img_5_estrela).performClick();
        confereTela(5, R.drawable.emoji6);

        activity.findViewById(R.id.btn_Avaliar).performClick();
        assertEquals("SIM", new Dados(activity).recuperarDados("app_avaliado"));
        Intent loja = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertEquals("market://details?id=com.belnevex.testedecompra", loja.getDataString());
        assertTrue(activity.isFinishing());
    }
}
