/*
 * Drives MVip end to end: each test starts a Server on a temporary folder, feeds it console lines
 * such as "join Ali op" or "Ali /Viped", and compares the lines printed after each step. Expected
 * texts are rebuilt from the plug-in's own config with & turned into §, so they follow the shipped
 * defaults. Time passes only through server.tick.
 */
package me.belvetix.mvip;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.belvetix.mvip.MVipReplace.ReplaceForPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// MVip on the stand-in server, joined by its own onEnable; players and the console act as console lines.
class MVipTest {
    @TempDir
    File klasor;
    Server server;
    MVip pl;
    /**
     * How many of server.lines have been handed out already; yeniler returns only what was printed
     * after this mark.
     */
    int okunan;

    // Starts the server; the given lines are written first into the data folder's config.yml.
    void baslat(String... ayarlar) throws Exception {
        server = new Server(klasor, null);
        if (ayarlar.length > 0) {
            // Written before load so the plug-in sees these values at start-up, as
            // mesajlarBosIseEklentiKapanir needs.
            File config = new File(klasor, "plugins/MVip/config.yml");
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), asList(ayarlar), StandardCharsets.UTF_8);
        }
        pl = (MVip) server.load();
        // Marks start-up output as read; sayi still scans all lines.
        okunan = server.lines.size();
    }

    // Edits one value of the data folder's config.yml.
    void ayarla(String anahtar, String deger) throws Exception {
        File config = new File(pl.getDataFolder(), "config.yml");
        String yazi = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // Replaces each top-level line starting with the key and ": ", e.g. ayarla("BolgeKomutu",
        // "false") yields BolgeKomutu: false; a key absent from the file changes nothing.
        Files.write(config.toPath(), yazi.replaceAll("(?m)^" + anahtar + ": .*$", anahtar + ": " + deger).getBytes(StandardCharsets.UTF_8));
    }

    List<String> yeniler() {
        // Copied, because a subList view cannot be used once more lines are added.
        List<String> yeni = new ArrayList<>(server.lines.subList(okunan, server.lines.size()));
        okunan = server.lines.size();
        return yeni;
    }

    List<String> yap(String... satirlar) {
        yeniler();
        for (String satir : satirlar) server.console(satir);
        return yeniler();
    }

    String ayar(String anahtar) {
        return pl.getConfig().getString(anahtar).replace("&", "§");
    }

    long sayi(String sonu) {
        return server.lines.stream().filter(l -> l.endsWith(sonu)).count();
    }

    @Test
    void sunucuMVipiYukleyipBaslatir() throws Exception {
        baslat();
        assertTrue(pl.isEnabled());
        assertEquals(6, sayi("Paketi aktif edildi !"));
        assertEquals("&aHız efekti verildi! Güç: &e",
                YamlConfiguration.loadConfiguration(new File(klasor, "plugins/MVip/config.yml")).getString("Efekt-Hiz-Verildi"));
        // Each of the ten commands from plugin.yml needs an executor, since dispatch sends only
        // the usage text when none is bound.
        assertEquals(10, server.commands.size());
        for (Command komut : server.commands.values()) assertNotNull(komut.getExecutor(), komut.getName());
    }

    @ParameterizedTest
    @CsvSource({"Viped,SPEED,Hiz", "Vipte,FAST_DIGGING,Acele", "Vipup,JUMP,Ziplama", "Vipreg,REGENERATION,Yenilenme",
            "Vipnv,NIGHT_VISION,Gece", "Vipfr,FIRE_RESISTANCE,AtesDirenci"})
    void efektKomutlari(String komut, String efekt, String ad) throws Exception {
        baslat();
        String k = "Efekt-" + ad + "-";
        int guc = pl.getConfig().getInt(k + "Gucu"), sure = pl.getConfig().getInt(k + "Suresi");
        // Expected granted message, potion line and closing message; the duration counts 1200
        // ticks per unit, so the 5 seen in ayarlariYenidenYukleme becomes 6000 ticks.
        List<String> verildi = asList(ayar(k + "Verildi") + guc + ayar(k + "Gucbazi") + sure + ayar(k + "Surebazi"),
                " gets " + efekt + " amplifier " + guc + " for " + 1200 * sure + " ticks", ayar(k + "Mesaj") + ayar(k + "Surebazi"));
        yap("join Ali op", "join Veli op");
        List<String> ali = yap("Ali /" + komut.toLowerCase());
        // Potion lines print as the name then " gets", with no colon, hence the split in verildi;
        // lightning strikes at spawn, 0.5 64.0 0.5.
        assertEquals(asList("Ali: " + verildi.get(0), "Ali" + verildi.get(1), "lightning at world 0.5 64.0 0.5"), ali.subList(0, 3));
        assertEquals(18, ali.stream().filter(l -> l.startsWith("effect ANVIL_")).count());
        assertEquals("Ali: " + verildi.get(2), ali.get(ali.size() - 1));

        // A second use within the cooldown yields only the wait message with the general countdown
        // value.
        assertEquals(singletonList("Ali: " + ayar(k + "Bekleyin") + pl.getConfig().getInt("Ayarlar-GeriSayim-Genel")), yap("Ali /" + komut));
        assertEquals(singletonList("CONSOLE: Konsoldan komut giremezzsin"), yap("/" + komut));

        // With Ayarlar-Efekt-Genel false no lightning or particles are expected, so the closing
        // message comes third, straight after the potion line.
        ayarla("Ayarlar-Efekt-Genel", "false");
        pl.reloadConfig();
        assertEquals(asList("Veli: " + verildi.get(0), "Veli" + verildi.get(1), "Veli: " + verildi.get(2)), yap("Veli /" + komut).subList(0, 3));
    }

    @Test
    void girisVeCikisMesajlari() throws Exception {
        baslat();
        // Row: name, join arguments, expected Giris suffix, expected Cikis suffix. An op gets the
        // OP texts, MVip.VIPJoin alone gives the VIP join but default quit text, and MVip.VIPQuit
        // the reverse.
        String[][] oyuncular = {{"Ali", "op", "OP", "OP"}, {"Veli", "MVip.VIPJoin", "VIP", "Default"}, {"Can", "MVip.VIPQuit", "Default", "VIP"}};
        for (String[] o : oyuncular) {
            List<String> giris = yap("join " + o[0] + " " + o[1]);
            assertEquals("CONSOLE: " + ayar("Giris" + o[2]).replace("%name%", o[0]), giris.get(giris.size() - 1));
        }
        for (String[] o : oyuncular) {
            List<String> cikis = yap("quit " + o[0]);
            assertEquals("CONSOLE: " + ayar("Cikis" + o[3]).replace("%name%", o[0]), cikis.get(cikis.size() - 1));
        }
    }

    @Test
    void ayarlariYenidenYukleme() throws Exception {
        baslat();
        yap("join Ali op", "join Veli");
        // Edited on disk first, so strength 4 applies only once a permitted sender runs /MViprel;
        // Veli, not an op, is refused.
        ayarla("Efekt-Hiz-Gucu", "4");
        assertEquals(singletonList("Veli: " + ayar("Yetkinyok")), yap("Veli /MViprel"));
        assertEquals(singletonList("Ali: §dEklenti başarıyla yenilendi."), yap("Ali /MViprel"));
        assertTrue(yap("Ali /Viped").contains("Ali gets SPEED amplifier 4 for 6000 ticks"));
        assertEquals(singletonList("CONSOLE: §dEklenti başarıyla yenilendi."), yap("/MViprel"));
    }

    @Test
    void yerTutucularOyuncununDegerleriniAlir() throws Exception {
        baslat();
        Player ali = server.join("Ali", false);
        ReplaceForPlayer r = new ReplaceForPlayer(pl);
        // Nested calls fill each placeholder from the player: the name doubles as display name,
        // level is 0 and spawn is world 0.5 64.0 0.5; plain words such as xyz pass through.
        assertEquals("Ali Ali 0 xyz world 0.5 64.0 0.5", r.kordinat(ali, r.level(ali, r.oyuncudisplay(ali,
                r.oyuncu(ali, "%name% %displayname% %level% xyz %world% %x% %y% %z%")))));
    }

    @Test
    void mesajlarBosIseEklentiKapanir() throws Exception {
        baslat("Mesajlar: []");
        assertFalse(pl.isEnabled());
        assertTrue(server.lines.contains("[WARNING] [MVip] [HATA] == > Plugins/MVip/Config.yml/Mesajlar"));
        assertEquals(6, sayi("Paketi deaktif edildi !"));
        yap("join Ali op");
        assertEquals(singletonList("Ali: /Viped cannot run: its plug-in is disabled"), yap("Ali /Viped"));
    }

    @Test
    void duyurular() throws Exception {
        baslat();
        int periyot = pl.getConfig().getInt("Mesaj-Gerisayim") * 1200;
        List<String> mesajlar = pl.getConfig().getStringList("Mesajlar");
        // now starts at 0 and tick(1) runs tick 0, so the first message comes at once;
        // tick(periyot - 1) covers ticks 1 to periyot - 1 silently, and tick number periyot brings
        // the second message.
        server.tick(1);
        assertEquals(singletonList("CONSOLE: " + ayar("Mesaj-Baslik") + mesajlar.get(0).replace("&", "§")), yeniler());
        server.tick(periyot - 1);
        assertEquals(0, yeniler().size());
        server.tick(1);
        assertEquals(singletonList("CONSOLE: " + ayar("Mesaj-Baslik") + mesajlar.get(1).replace("&", "§")), yeniler());
    }

    @Test
    void rastgeleDuyurular() throws Exception {
        // A period of 1200 ticks, so 24000 ticks cover ticks 0 to 23999 and hold 20 announcements,
        // at 0, 1200, up to 22800.
        baslat("Rastgele-Mesaj: true", "Mesaj-Gerisayim: 1");
        List<String> beklenen = new ArrayList<>();
        for (String m : pl.getConfig().getStringList("Mesajlar")) beklenen.add("CONSOLE: " + ayar("Mesaj-Baslik") + m.replace("&", "§"));
        server.tick(1200 * 20);
        List<String> duyurular = yeniler();
        assertEquals(20, duyurular.size());
        assertTrue(beklenen.containsAll(duyurular), duyurular.toString());
        List<String> sirayla = new ArrayList<>();
        for (int i = 0; i < 20; i++) sirayla.add(beklenen.get(i % beklenen.size()));
        // Randomness shows only as a departure from the plain cycle; this holds unless the random
        // picks happen to repeat that cycle exactly.
        assertNotEquals(sirayla, duyurular);
    }

    @Test
    void sohbetTemizleme() throws Exception {
        baslat();
        yap("join Ali op", "join Veli");
        assertEquals(singletonList("Veli: " + ayar("Baslik") + ayar("Yetkinyok")), yap("Veli /MVipcc"));
        List<String> beklenen = new ArrayList<>();
        for (String ad : asList("Ali", "Veli")) {
            // Players get the lines in join order, which the online list keeps: 100 empty lines,
            // then the notice naming Ali.
            for (int i = 0; i < 100; i++) beklenen.add(ad + ": ");
            beklenen.add(ad + ": " + ayar("Baslik") + ayar("Sohbettemizlendi").replace("%name%", "Ali"));
        }
        assertEquals(beklenen, yap("Ali /MVipcc"));
    }

    @Test
    void bolgeGonderme() throws Exception {
        baslat();
        yap("join Ali MVip.Sendlocation", "join Veli");
        server.getPlayer("Ali").teleport(new Location(server.world, 10, 70, -5, 30));
        assertEquals(asList("Veli: §6- Bölge Bilgisi -", "Veli: Dünya: world", "Veli: Dünya-X: 10.0", "Veli: Dünya-Y: 70.0",
                "Veli: Dünya-Z: -5.0", "Veli: Dünya-Pitch: 30.0"), yap("Ali /Bolgegonder Veli"));
        assertEquals(singletonList("Ali: " + ayar("Oyuncuadigir")), yap("Ali /Bolgegonder"));
        assertEquals(singletonList("Ali: " + ayar("Oyuncuaktifdegil")), yap("Ali /Bolgegonder Nobody"));
        ayarla("BolgeKomutu", "false");
        pl.reloadConfig();
        assertEquals("Ali: " + ayar("Komutukullanamazsin"), yap("Ali /Bolgegonder Veli").get(0));
    }

    @Test
    void vipSohbeti() throws Exception {
        baslat();
        yap("join Ali MVip.Vipchat", "join Veli MVip.Vipchat", "join Can");
        // Each word of the message is followed by a space, so "merhaba dunya" becomes "merhaba
        // dunya " with a trailing space.
        String mesaj = ayar("Baslik") + ayar("OyuncuRengi") + "Ali" + ayar("Isaret") + ayar("YaziRengi") + "merhaba dunya ";
        assertEquals(asList("Ali: " + mesaj, "Veli: " + mesaj), yap("Ali /Vips merhaba dunya"));
        assertEquals(singletonList("Can: " + ayar("Baslik") + ayar("Yetkinyok")), yap("Can /Vips x"));
        assertEquals(singletonList("Ali: " + ayar("Baslik") + ayar("Biseyleryaz")), yap("Ali /Vips"));
    }
}
