/*
 * Stores string values by key in a private SharedPreferences file; each save commits
 * synchronously, and reading a missing key returns "0".
 */
package com.belnevex.testedecompra;

import android.content.Context;
import android.content.SharedPreferences;

public class Dados  {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;

    private final String NOME_ARQUIVO = "com.belnevex.testedecompra.preferencias";

    public Dados(Context c){
        this.context = c;
        preferences = context.getSharedPreferences(NOME_ARQUIVO, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public void salvarDados(String campo, String valor){
        editor.putString(campo, valor);
        editor.commit();
    }
    public String recuperarDados(String campo){
        // The "0" default lets callers parse counters before anything was saved.
        return preferences.getString(campo,"0");
    }
}
