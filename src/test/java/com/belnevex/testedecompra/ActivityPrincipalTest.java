/*
 * Exercises the main calculator screen through Robolectric: launch through the launcher intent,
 * theme and menu, the roots and their step text, the empty-field error, clearing, the menu links,
 * the rating prompt every 50 calculations, the rewarded-ad usage counter and the backup setup.
 * Each test starts a fresh activity with iniciar. Values saved through Dados persist within a
 * test, and the counter tests rely on that.
 */
package com.belnevex.testedecompra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrincipalTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Dados dados = new Dados(context);
    private ActivityController<Activity_Principal> controller;
    private Activity_Principal activity;

    /**
     * Takes the intent Android would use to launch the package and checks that it names
     * Activity_Principal before building with it, so a manifest change that moves the launcher
     * fails here.
     */
    private void iniciar() {
        Intent inicio = context.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(Activity_Principal.class.getName(), inicio.getComponent().getClassName());
        controller = Robolectric.buildActivity(Activity_Principal.class, inicio).setup();
        activity = controller.get();
    }

    /**
     * Fills the three coefficient fields and taps Calcular; each valid call counts as one use for
     * the rating and usage counters checked below.
     */
    private void calcular(String a, String b, String c) {
        ((EditText) activity.findViewById(R.id.txt_A)).setText(a);
        ((EditText) activity.findViewById(R.id.txt_B)).setText(b);
        ((EditText) activity.findViewById(R.id.txt_C)).setText(c);
        activity.findViewById(R.id.btn_Calcular).performClick();
    }

    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void abreComTemaMenuEBanner() throws Exception {
        iniciar();
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals(R.style.Theme_Bhaskara, info.getThemeResource());
        assertNotNull(activity.getSupportActionBar());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Mais aplicativos", menu.findItem(R.id.maisaplicativos).getTitle());
        assertEquals("Política de privacidade", menu.findItem(R.id.politica).getTitle());
        assertEquals("Avaliar", menu.findItem(R.id.avaliar).getTitle());
        // The banner's listener logs under tag oi when the AdView stub reports a load, which it
        // posts during setup.
        assertTrue(ShadowLog.getLogsForTag("oi").stream().anyMatch(l -> l.msg.equals("Anúncio carregado")));
    }

    @Test
    public void calcularMostraRaizesEPassoAPasso() {
        iniciar();
        // a=1, b=-3, c=2 gives delta 9-8=1 and roots (3+1)/2=2 and (3-1)/2=1, shown with two
        // decimals.
        calcular("1", "-3", "2");
        assertEquals("1.00", texto(R.id.txt_Resultado_delta));
        assertEquals("2.00", texto(R.id.txt_Resultado_x));
        assertEquals("1.00", texto(R.id.txt_Resultado_xx));
        assertTrue(texto(R.id.txt_Resultado_completo).endsWith("x' = 2.0\n\nx'' = ( - -3.0 -  1.0 ) / 2.0\nx'' = ( 2.0 ) / 2.0\nx'' = 1.0"));
        // The default locale is switched to US between calculations; a=1, b=-5, c=6 gives delta
        // 25-24=1 and root (5+1)/2=3.
        Locale.setDefault(Locale.US);
        calcular("1", "-5", "6");
        assertEquals("3.00", texto(R.id.txt_Resultado_x));
    }

    @Test
    public void deltaNegativoMostraSoDelta() {
        iniciar();
        // A valid calculation fills the root fields first, so the next one proves that a negative
        // delta clears them: 1, 2, 5 gives 4-20=-16.
        calcular("1", "-3", "2");
        calcular("1", "2", "5");
        assertEquals("-16.00", texto(R.id.txt_Resultado_delta));
        assertEquals("", texto(R.id.txt_Resultado_x));
        assertEquals("", texto(R.id.txt_Resultado_xx));
    }

    @Test
    public void campoVazioMostraErro() {
        iniciar();
        // An empty b must raise the error dialog and leave the delta field unfilled.
        calcular("1", "", "2");
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ERRO", shadowOf(dialogo).getTitle());
        assertEquals("Informe todos os dados", shadowOf(dialogo).getMessage());
        assertEquals("", texto(R.id.txt_Resultado_delta));
    }

    @Test
    public void limparEsvaziaTudo() {
        iniciar();
        calcular("1", "-3", "2");
        activity.findViewById(R.id.btn_Limpar).performClick();
        for (int id : new int[]{R.id.txt_A, R.id.txt_B, R.id.txt_C, R.id.txt_Resultado_delta,
                R.id.txt_Resultado_x, R.id.txt_Resultado_xx, R.id.txt_Resultado_completo}) {
            assertEquals("", texto(id));
        }
    }

    @Test
    public void menuAbreEnderecosEAvaliacao() {
        iniciar();
        Menu menu = shadowOf(activity).getOptionsMenu();
        menu.performIdentifierAction(R.id.maisaplicativos, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=Desenvolvedor+Exemplo&hl=pt-BR", intent.getDataString());
        menu.performIdentifierAction(R.id.politica, 0);
        assertEquals("https://politica.example/calculadora", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.avaliar, 0);
        assertEquals(ActivityAvaliar.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avaliacaoACada50CalculosAteSerAvaliado() {
        iniciar();
        // The first 49 calculations start nothing and the 50th opens the rating screen; once
        // app_avaliado is SIM, 50 more open nothing.
        for (int i = 1; i < 50; i++) {
            calcular("1", "-3", "2");
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        calcular("1", "-3", "2");
        assertEquals(ActivityAvaliar.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dados.salvarDados("app_avaliado", "SIM");
        for (int i = 0; i < 50; i++) {
            calcular("1", "-3", "2");
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void premiadoAposDezUsosZeraUsosECarregaOutro() {
        iniciar();
        // Ten uses store usos as 10, and the eleventh resets it to 1. Idling the main looper runs
        // the ad load the stub posted, so another ad is ready before usos is forced back to 10.
        for (int i = 0; i < 10; i++) {
            calcular("1", "-3", "2");
        }
        assertEquals("10", dados.recuperarDados("usos"));
        calcular("1", "-3", "2");
        assertEquals("1", dados.recuperarDados("usos"));
        shadowOf(Looper.getMainLooper()).idle();
        dados.salvarDados("usos", "10");
        calcular("1", "-3", "2");
        assertEquals("1", dados.recuperarDados("usos"));
    }

    @Test
    public void cadaInicioPedeBackup() throws Exception {
        iniciar();
        BackupManager backup = new BackupManager(context);
        // One dataChanged request per start: setup counts 1, and stop followed by restart counts
        // 2.
        assertEquals(1, shadowOf(backup).getDataChangedCount());
        controller.stop().restart();
        assertEquals(2, shadowOf(backup).getDataChangedCount());
        assertEquals(R.xml.backup_rules, context.getApplicationInfo().fullBackupContent);
        // Saving a value creates the shared-preferences file first, so the path each rules file
        // includes can be checked to exist on disk.
        dados.salvarDados("usos", "1");
        for (int regras : new int[]{R.xml.backup_rules, R.xml.data_extraction_rules}) {
            XmlResourceParser xml = context.getResources().getXml(regras);
            // Skips parser events until the first include tag, assuming each rules file has one.
            while (!"include".equals(xml.getName())) {
                xml.next();
            }
            assertEquals("sharedpref", xml.getAttributeValue(null, "domain"));
            assertTrue(new File(context.getDataDir(), "shared_prefs/" + xml.getAttributeValue(null, "path")).exists());
        }
    }
}
