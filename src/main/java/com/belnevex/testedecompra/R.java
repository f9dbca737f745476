package com.belnevex.testedecompra;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorAccent = 2131034163;
        public static final int colorPrimary = 2131034164;
        public static final int colorPrimaryDark = 2131034165;
        public static final int purple_200 = 2131034708;
        public static final int purple_500 = 2131034709;
        public static final int purple_700 = 2131034710;
        public static final int teal_200 = 2131034724;
        public static final int teal_700 = 2131034725;
        public static final int white = 2131034731;

        private color() {}
    }

    public static final class dimen {
        public static final int FonteBotao = 2131099648;
        public static final int FonteResultado = 2131099649;
        public static final int espessura = 2131100558;
        public static final int margem = 2131100731;
        public static final int tamanho = 2131100981;

        private dimen() {}
    }

    public static final class drawable {
        public static final int emoji1 = 2131165306;
        public static final int emoji2 = 2131165307;
        public static final int emoji3 = 2131165308;
        public static final int emoji4 = 2131165309;
        public static final int emoji5 = 2131165310;
        public static final int emoji6 = 2131165311;
        public static final int gradientbutton1 = 2131165314;
        public static final int ic_estrela_cheia = 2131165316;
        public static final int ic_estrela_vazia = 2131165317;
        public static final int ic_launcher_background = 2131165319;
        public static final int ic_launcher_foreground = 2131165320;

        private drawable() {}
    }

    public static final class id {
        public static final int adView = 2131230790;
        public static final int avaliar = 2131230810;
        public static final int btn_Avaliar = 2131230827;
        public static final int btn_Calcular = 2131230828;
        public static final int btn_Limpar = 2131230829;
        public static final int img_1_estrela = 2131230963;
        public static final int img_2_estrela = 2131230964;
        public static final int img_3_estrela = 2131230965;
        public static final int img_4_estrela = 2131230966;
        public static final int img_5_estrela = 2131230967;
        public static final int img_emoji = 2131230968;
        public static final int maisaplicativos = 2131230993;
        public static final int politica = 2131231087;
        public static final int txt_A = 2131231213;
        public static final int txt_B = 2131231214;
        public static final int txt_C = 2131231215;
        public static final int txt_Resultado_completo = 2131231216;
        public static final int txt_Resultado_delta = 2131231217;
        public static final int txt_Resultado_x = 2131231218;
        public static final int txt_Resultado_xx = 2131231219;
        public static final int txt_texto1 = 2131231220;
        public static final int txt_texto2 = 2131231221;

        private id() {}
    }

    public static final class layout {
        public static final int activity_avaliar = 2131427356;
        public static final int activity_principal = 2131427357;

        private layout() {}
    }

    public static final class menu {
        public static final int menu = 2131492866;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131689500;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Bhaskara = 2131755534;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {}
    }
}
