/*
 * Solves a·x² + b·x + c = 0 from three input fields: the calculate button shows the discriminant,
 * both roots rounded to two decimals and a step-by-step text, and the clear button empties all
 * seven views. Each calculate press first goes through TestarPremiado, which counts uses under
 * "usos" in Dados and shows the rewarded ad once the count reaches 10 and the load callback has
 * set premiadoLiberado, then ends in Funcoes.MsgAvaliarApp. A banner ad is loaded in onCreate and
 * reloaded after each failure, a backup is requested at every start, and the menu opens external
 * pages or the rating screen.
 */
package com.belnevex.testedecompra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.DecimalFormat;

public class Activity_Principal extends AppCompatActivity {
    EditText edt_A, edt_B, edt_C;
    TextView completo;
    TextView edt_Delta, edt_Resx, edt_Resxx;
    /**
     * Its MsgAvaliarApp runs after every calculate press, whether or not the input parsed.
     */
    Funcoes funcao = new Funcoes();
    Button btnCalcular, btnLimpar;
    Activity activity;
    /**
     * Assigned by CarregarAnuncio, so it stays null until onCreate has called that method.
     */
    private AdView mAdView;


    private Dados preferencias;
    /**
     * Counts banner load attempts for the log only; each failed load adds one through
     * CarregarAnuncio.
     */
    int conta = 0;


    /**
     * Holds the loaded rewarded ad, or null before the first load completes, after a failed load,
     * and once an ad was dismissed or failed to show.
     */
    private RewardedAd mRewardedAd;
    /**
     * Becomes true only in the rewarded load callback and false again only when the user earns a
     * reward.
     */
    Boolean premiadoLiberado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        preferencias = new Dados(this.getApplication());

        // Must be assigned before any click, because TestarPremiado unboxes it with == true and a
        // null would throw.
        premiadoLiberado = false;
        anuncioPremiado();

        //Banner
        CarregarAnuncio();

        // Has to come after CarregarAnuncio, which is what assigns mAdView; before that call the
        // field is null.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.i("oi", "Anúncio clicado");

            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.i("oi", "Usuario retornou apos clicar no anuncio");

            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.i("oi", "Falha ao iniciar o anúncio");
                // Each failure starts another attempt at once with a fresh request; conta records
                // how many were made.
                CarregarAnuncio();

            }
            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression();
            }
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("oi", "Anúncio carregado");
            }
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("oi", "Anúncio Aberto");

            }
        });

        // Kept for the anonymous listeners and menu handlers, where this would mean the listener
        // rather than the activity; onStart's backup also uses it, which works because onCreate
        // runs first.
        activity = this;

        edt_A = findViewById(R.id.txt_A);
        edt_B = findViewById(R.id.txt_B);
        edt_C = findViewById(R.id.txt_C);
        edt_Delta = findViewById(R.id.txt_Resultado_delta);
        edt_Resx = findViewById(R.id.txt_Resultado_x);
        edt_Resxx = findViewById(R.id.txt_Resultado_xx);

        btnCalcular = findViewById(R.id.btn_Calcular);
        btnCalcular.setOnClickListener(btnCalcularClick);

        btnLimpar = findViewById(R.id.btn_Limpar);
        btnLimpar.setOnClickListener(btnLimparClick);

        completo = findViewById(R.id.txt_Resultado_completo);
    }

    /**
     * Destroys any previous banner, fetches the layout's adView again and sends a new request;
     * MobileAds.initialize is called on every attempt, and its completion is only logged.
     */
    private void CarregarAnuncio(){
        conta++;
        Log.i("oi", "Tentativa "+Integer.toString(conta));
        if (mAdView != null) {
            mAdView.destroyDrawingCache();
            mAdView.destroy();
            Log.i("oi", "anúncio destruido");
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i("oi", "AdMob iniciado");
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Reads the stored use count, which is "0" when the key is absent, and raises it by one per
     * press until it reaches 10; from then on it stops growing and each press tries the rewarded
     * ad instead.
     */
    private void TestarPremiado(){
        Integer usos = Integer.valueOf(preferencias.recuperarDados("usos"));
        Log.i("teste", "usos : "+usos);
        if(usos >= 10){
            Log.i("teste", "rodar anuncio premiado");
            // With no ad ready the count simply stays at 10, so each later press tries again.
            if(premiadoLiberado == true){
                processarAnuncio();
            }
        }else{
            preferencias.salvarDados("usos", String.valueOf(usos + 1));
        }
    }

    private View.OnClickListener btnCalcularClick = new View.OnClickListener() {

        @Override

        public void onClick(View v) {
            // Runs before parsing, so presses with empty or invalid fields still count toward the
            // rewarded ad.
            TestarPremiado();
            // Any parse failure, such as an empty field, jumps to the dialog below and leaves the
            // previous results on screen.
            try {
                Double a = Double.parseDouble(edt_A.getText().toString());
                Double b = Double.parseDouble(edt_B.getText().toString());
                Double c = Double.parseDouble(edt_C.getText().toString());

                // These 0.0 defaults are what the step-by-step text prints for any value a failed
                // step below never reached.
                Double delta = 0.0, resx = 0.0, resxx = 0.0, raizDelta= 0.0, bQuadrado= 0.0, doisA= 0.0, numeradorx= 0.0, numeradorxx= 0.0, aVezesC= 0.0;

                // The arithmetic never throws; this catch handles formatarDouble on NaN or
                // infinity. A negative delta makes sqrt NaN, and a = 0 divides by zero. In both
                // cases only delta is displayed, the root fields are cleared, and resx and resxx
                // stay 0.0.
                try{
                    // Example: a = 1, b = -3, c = 2 gives delta 9 - 8 = 1, then roots (3 + 1) / 2
                    // = 2 and (3 - 1) / 2 = 1, shown as 1.00, 2.00 and 1.00.
                    delta = (Math.pow(b, 2) - (4 * a * c));
                    // Delta is rounded before the roots use it, so both roots come from the
                    // two-decimal discriminant rather than the exact one.
                    delta = formatarDouble(delta);
                    edt_Delta.setText(formatar(delta));

                    resx = (-b + Math.sqrt(delta)) / (2 * a);
                    resx = formatarDouble(resx);
                    edt_Resx.setText(formatar(resx));

                    resxx = (-b - Math.sqrt(delta)) / (2 * a);
                    resxx = formatarDouble(resxx);
                    edt_Resxx.setText(formatar(resxx));
                }catch(Exception ex){
                    edt_Resx.setText("");
                    edt_Resxx.setText("");
                }

                // Intermediate values for the step-by-step text; on failure the rest stay at 0
                try {
                    bQuadrado = Math.pow(b, 2);
                    bQuadrado = formatarDouble(bQuadrado);

                    aVezesC = (a*c);
                    aVezesC = formatarDouble(aVezesC);

                    doisA = (a * 2);
                    doisA = formatarDouble(doisA);

                    // When the rounded delta is negative, the square root is NaN and
                    // formatarDouble throws here, so bQuadrado, aVezesC and doisA are already set
                    // while raizDelta, numeradorx and numeradorxx keep 0.0.
                    raizDelta = Math.sqrt(delta);
                    raizDelta = formatarDouble(raizDelta);

                    // This uses the rounded raizDelta. numeradorx / doisA can therefore
                    // differ in the last digit from resx, which used the unrounded root.
                    numeradorx = (-b+raizDelta);
                    numeradorx = formatarDouble(numeradorx);


                    numeradorxx = (-b-raizDelta);
                    numeradorxx = formatarDouble(numeradorxx);
                }catch (Exception ex){}

                // Values are joined with Double.toString, so an input 3 appears as 3.0 and a
                // rounded 1.00 as 1.0; b is printed after a literal minus, so b = -3 reads "-
                // -3.0".
                String texto = "Resultado completo: \n"
                        + "Δ = b² - 4 * a * c \n"
                        + "Δ = " + b + "² - 4 * " + a + " * " + c
                        + "\n" + "Δ = " + bQuadrado+ " - 4 * " + aVezesC+ "\n" + "Δ = " + delta + "\n\n"
                        +"x = ( - b ±  √ Δ ) / 2 * a \n" +
                        "x = ( - " + b + " ±  √ " + delta + " ) / 2 * " + a
                        + "\n" +
                        "x = ( - " + b + " ±  " + raizDelta+ " ) / " + doisA+" " + "\n\n" +
                        "x' = ( - " + b + " +  " + raizDelta+ " ) / " + doisA+ "\n" +
                        "x' = ( " + numeradorx + " ) / " + doisA+ "\n" + "x' = " + resx + "\n\n"
                        +"x'' = ( - " + b + " -  " + raizDelta+ " ) / " + doisA+ "\n" +
                        "x'' = ( " + numeradorxx + " ) / " + doisA+ "\n" + "x'' = " + resxx;

                completo.setText(texto);

            }catch(Exception ex){
                // Uses activity because this here is the click listener; the OK handler adds
                // nothing to the dialog's default dismiss.
                AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(activity);
                dlgAlert.setTitle("ERRO").setMessage("Informe todos os dados");
                dlgAlert.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }});
                dlgAlert.create().show();
            }
            // Reached after both the success and the error branch, so the rating counter in
            // Funcoes advances on every press unless the app is already marked as rated.
            funcao.MsgAvaliarApp(activity);
        }
    };

    /**
     * Clears inputs and outputs only; the use count and the rating counter in Dados are left
     * untouched.
     */
    private View.OnClickListener btnLimparClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            edt_A.setText("");
            edt_B.setText("");
            edt_C.setText("");
            edt_Delta.setText("");
            edt_Resx.setText("");
            edt_Resxx.setText("");
            completo.setText("");
        }
    };

    /**
     * Rounds to two decimals in the default locale, then rejoins the parts with a dot. The pattern
     * has no grouping, so a comma or dot can only be the decimal separator: "2,13" and "2.13" split
     * into "2" and "13". Output with neither, such as NaN or infinity, has no partes[1] and throws.
     */
    private static String formatar(Double d){
        DecimalFormat df = new DecimalFormat("0.00");
        String completo = df.format(d);
        String[] partes = completo.split("[,.]");
        completo = partes[0]+"."+partes[1];
        return completo;
    }

    /**
     * Same rounding and rejoining as formatar, but parsed back to a Double so later arithmetic and
     * the step-by-step text use the rounded value: 1.41421 becomes 1.41, and NaN or infinity throw
     * the same way.
     */
    private static Double formatarDouble(Double d){
        DecimalFormat df = new DecimalFormat("0.00");
        String completo = df.format(d);
        String[] partes = completo.split("[,.]");
        completo = partes[0]+"."+partes[1];
        return Double.parseDouble(completo);
    }

    // menu
    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item returns true to mark the selection handled; any other id goes to
        // the superclass.
        int id = item.getItemId();
        if(id == R.id.maisaplicativos){
            try {
                // If no installed app can open the link, the ActivityNotFoundException is caught
                // and nothing is shown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Desenvolvedor+Exemplo&hl=pt-BR")));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }
        if(id == R.id.politica){
            try {
                Uri uriUrl = Uri.parse("https://politica.example/calculadora");

                startActivity(new Intent(Intent.ACTION_VIEW, uriUrl));
            }catch (Exception e){
                // Unlike the store link, any failure here is reported to the user in a short
                // toast.
                Toast.makeText(activity, "ERRO:\n"+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if(id == R.id.avaliar){

            Intent activityAvaliar = new Intent(activity, ActivityAvaliar.class);

            startActivity(activityAvaliar);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Initialises MobileAds only when asking for its status throws, then requests a rewarded ad.
     * The load finishes later in its callback, which is the only place that stores the ad and sets
     * premiadoLiberado, so a press made before then finds no ad.
     */
    void anuncioPremiado(){
        String testeMobileAds;
        try{
            Log.i("teste","MobileAds status: "+MobileAds.getInitializationStatus().toString());
            testeMobileAds = "ok";
        }catch (Exception e){
            Log.i("teste","Premiado - Erro ao ver status do MobileAds");
            testeMobileAds = "falha";
        }
        if(testeMobileAds.equals("falha")){
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.i("teste","Premiado - onInitializationComplete");
                }
            });
        }

        //Carregar o anúncio
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.i("teste", "Premiado - onAdFailedToLoad - Falha");

                        // premiadoLiberado keeps its current value and no retry is scheduled here;
                        // the next load starts only after a shown ad is dismissed or fails to
                        // show.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.i("teste", "O anúncio Premiado foi carregado.");
                        premiadoLiberado = true;
                    }
                });



    }

    /**
     * Installs the full-screen callback, then shows the ad; each step checks for null separately
     * because the ad may not have loaded.
     */
    void processarAnuncio(){
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.i("teste", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.i("teste", "Ad dismissed fullscreen content.");
                    // premiadoLiberado stays true when no reward was earned, so until the reload
                    // below finishes, TestarPremiado lands in the null branch and only logs.
                    mRewardedAd = null;
                    // Carregar novo anúncio premiado
                    anuncioPremiado();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.i("teste", "Ad failed to show fullscreen content.");
                    mRewardedAd = null;
                    anuncioPremiado();
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.i("teste", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.i("teste", "Ad showed fullscreen content.");
                }
            });
        }

        if (mRewardedAd != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.i("teste", "O usuário ganhou a recompensa.");
                    //Zerar o controle de premiados
                    preferencias.salvarDados("usos","1");
                    // Blocks further attempts until the reload started on dismissal succeeds and
                    // sets the flag again.
                    premiadoLiberado = false;
                }
            });
        } else {
            Log.i("teste", "O anúncio premiado ainda não estava pronto.");

        }
    }

    @Override
    protected void onStart() {
        // Called on every start, before super.onStart; dataChanged only asks the backup service to
        // schedule a backup.
        backupBancoNuvem();
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity goes away.
        mAdView.destroy();
        super.onDestroy();
    }

    public void backupBancoNuvem() {
        Log.i("teste","backup Nuven");
        BackupManager bckp = new BackupManager(activity);// relembra que activity aqui eh o getContext() por isso tem que ficar dentro de uma activity
        bckp.dataChanged();
        Log.i("teste", "Backup solicitado");
    }


}
