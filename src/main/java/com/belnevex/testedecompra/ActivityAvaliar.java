/*
 * Shows five stars that share one click listener, which scores a tap by the star's position in
 * estrelas, so the array order sets the score shown by the stars and the emoji. The rate button
 * saves its flag through Dados first, then tries to open the store, and always closes the screen.
 */
package com.belnevex.testedecompra;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Rating screen: tapping star N fills stars 1..N and shows emoji N+1; btn_Avaliar stores
 * "app_avaliado" = "SIM", which stops Funcoes.MsgAvaliarApp, and opens the app's store page.
 */
public class ActivityAvaliar extends AppCompatActivity {
    ImageView[] estrelas;
    ImageView imgEmoji;
    Button btnAvaliar;
    /**
     * Indexed by score: a tap on star N shows emojis[N], so index 0 is never picked here; for
     * example, star 3 shows emoji4.
     */
    int[] emojis = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3,
            R.drawable.emoji4, R.drawable.emoji5, R.drawable.emoji6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avaliar);

        estrelas = new ImageView[]{findViewById(R.id.img_1_estrela), findViewById(R.id.img_2_estrela),
                findViewById(R.id.img_3_estrela), findViewById(R.id.img_4_estrela), findViewById(R.id.img_5_estrela)};
        for (ImageView estrela : estrelas) {
            estrela.setOnClickListener(estrelaClick);
        }
        imgEmoji = findViewById(R.id.img_emoji);

        btnAvaliar = findViewById(R.id.btn_Avaliar);
        btnAvaliar.setOnClickListener(btnAvaliarClick);
    }

    private View.OnClickListener estrelaClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int nota = 1;
            // Counts up from star 1 until the tapped view matches; only these five views get this
            // listener, so the loop stops by 5.
            while (estrelas[nota - 1] != v) {
                nota++;
            }
            for (int i = 0; i < estrelas.length; i++) {
                estrelas[i].setImageResource(i < nota ? R.drawable.ic_estrela_cheia : R.drawable.ic_estrela_vazia);
            }
            imgEmoji.setImageResource(emojis[nota]);
        }
    };

    private View.OnClickListener btnAvaliarClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            new Dados(ActivityAvaliar.this).salvarDados("app_avaliado", "SIM");
            // With no store app the intent throws ActivityNotFoundException, which is swallowed so
            // the saved flag stands and finish still runs.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
            } catch (ActivityNotFoundException e) {
            }
            finish();
        }
    };
}
