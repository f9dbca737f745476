/*
 * Counts calculations in Dados and opens the rating screen on every 50th call, unless
 * "app_avaliado" holds "SIM".
 */
package com.belnevex.testedecompra;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Funcoes {

    private Dados preferencias;

    public void MsgAvaliarApp(Activity activity){
        Log.i("teste","Testar MsgAvaliarApp");
        String testeSN = "";

        // A new Dados is built on each call from the activity passed in.
        preferencias = new Dados(activity);


        try{
            testeSN = preferencias.recuperarDados("app_avaliado");

        }catch (Exception ex){
            ex.printStackTrace();
            preferencias.salvarDados("app_avaliado","NAO");
        }
        if(testeSN.equals("SIM")){
            //Aplicativo foi avaliado
            return;
        }else{

            Integer calculosReal = 0;


            try{
                calculosReal = Integer.valueOf(preferencias.recuperarDados("CalculosRealizados"));

            }catch (Exception ex){
                ex.printStackTrace();
                // An unparsable count is treated as 1, so counting resumes at 2.
                calculosReal = 1;
            }
            // Example: a stored "49" becomes 50, which opens ActivityAvaliar and resets the count
            // to 0; starting from a missing key ("0"), the 50th call opens it.
            calculosReal = calculosReal + 1;
            Log.i("teste","Contar: "+calculosReal);
            if(calculosReal < 50){//Alterar aqui
                preferencias.salvarDados("CalculosRealizados",String.valueOf(calculosReal));
                return;
            }else{
                Intent MsgAvaliarApp = new Intent(activity, ActivityAvaliar.class);
                activity.startActivity(MsgAvaliarApp);
                calculosReal = 0;
                preferencias.salvarDados("CalculosRealizados",String.valueOf(calculosReal));
                return;
            }
        }
    }

}
