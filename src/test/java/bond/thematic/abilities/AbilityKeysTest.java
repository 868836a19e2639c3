package bond.thematic.abilities;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.mod.Base;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.EntityBeam;
import bond.thematic.mod.entity.EntityFireBreath;
import bond.thematic.mod.entity.EntityLaughingGas;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AbilityKeysTest {
    final TestGame game = new TestGame();

    class_3222 ready(String armor) {
        class_3222 p = game.join("P" + armor, armor);
        game.tick(2);
        return p;
    }

    static int cd(class_3222 p, String id) { return ThematicAbility.getCooldown(TestGame.armor(p), id); }
    static boolean on(class_3222 p, String id) { return ThematicAbility.isActive(TestGame.armor(p), id); }

    @Test
    void groundPound() {
        class_3222 p = ready("batman");
        class_1588 mob = game.mob(3, 0, 0);
        game.key(p, true, "ground_pound");
        game.tick(5);
        System.out.println("GP after 5: y=" + p.method_23318() + " vel " + p.method_18798());
        game.tick(5);
        System.out.println("GP mob health " + mob.method_6032() + " confusion " + mob.method_6059(EffectRegistry.CONFUSION) + " vel " + mob.method_18798() + " cd " + cd(p, "ground_pound"));
        System.out.println("GP packets " + ServerPlayNetworking.SENT.stream().filter(s -> s.channel().equals(JL1.PARTICLE)).count());
    }

    @Test
    void fireBreath() {
        class_3222 p = ready("green_arrow");
        class_1588 mob = game.mob(0, 0, 3);
        game.key(p, true, "fire_breath");
        game.tick(10);
        System.out.println("FB mob " + mob.method_6032() + " fire " + mob.method_5809() + " cd " + cd(p, "fire_breath") + " held " + ThematicAbility.isHeldDown(TestGame.armor(p), "fire_breath"));
    }

    @Test
    void buzzer() {
        class_3222 p = ready("harley_quinn");
        class_3222 a = game.join("A", null);
        a.method_23327(1, 0, 0);
        game.key(p, true, "buzzer_parry");
        game.tick(4);
        a.method_7324(p);
        System.out.println("BP attacker " + a.method_6032() + " " + a.method_6026() + " p " + p.method_6032() + " cd " + cd(p, "buzzer_parry") + " on " + on(p, "buzzer_parry"));
    }

    @Test
    void royal() {
        class_3222 p = ready("wonder_woman");
        class_3222 a = game.join("A", null);
        game.key(p, true, "royal_protection");
        game.tick(4);
        a.method_7324(p);
        System.out.println("RP attacker " + a.method_6032() + " " + a.method_6026() + " p " + p.method_6032() + " cd " + cd(p, "royal_protection") + " " + p.method_6026());
    }

    @Test
    void fakeOut() {
        class_3222 p = ready("green_arrow");
        class_3222 a = game.join("A", null);
        a.method_23327(5, 0, 0);
        game.key(p, true, "fake_out");
        a.method_7324(p);
        System.out.println("FO p pos " + p.method_19538() + " a " + a.method_6032() + a.method_6026() + " cd " + cd(p, "fake_out") + " on " + on(p, "fake_out"));
    }

    @Test
    void deadlyAim() {
        class_3222 p = ready("green_arrow");
        p.method_5673(class_1304.field_6173, new class_1799(Base.BOW));
        game.mob(5, 0, 5);
        game.key(p, true, "deadly_aim");
        game.tick(1);
        System.out.println("DA yaw " + p.method_36454() + " on " + on(p, "deadly_aim") + " cd " + cd(p, "deadly_aim"));
        game.tick(121);
        System.out.println("DA on " + on(p, "deadly_aim") + " cd " + cd(p, "deadly_aim"));
    }

    @Test
    void mindRead() {
        class_3222 p = ready("batman");
        class_3222 v = ready("harley_quinn");
        game.key(v, true, "summon_entity");
        p.method_7324(v);
        System.out.println("MR reader " + TestGame.armor(p).method_7969() + "\n victim " + TestGame.armor(v).method_7969());
    }

    @Test
    void seeingRed() {
        class_3222 p = ready("harley_quinn");
        class_1588 mob = game.mob(6, 0, 0);
        game.key(p, true, "seeing_red");
        game.tick(3);
        System.out.println("SR mob " + mob.method_6032() + " fire " + mob.method_5809() + " on " + on(p, "seeing_red") + " cd " + cd(p, "seeing_red"));
        game.tick(200);
        System.out.println("SR on " + on(p, "seeing_red") + " cd " + cd(p, "seeing_red"));
    }

    @Test
    void filter() {
        class_3222 p = ready("harley_quinn");
        game.key(p, true, "effect_filter");
        System.out.println("EF on " + on(p, "effect_filter") + " " + p.method_6026() + " sounds " + game.world.sounds + " cd " + cd(p, "effect_filter"));
        game.tick(61);
        System.out.println("EF on " + on(p, "effect_filter") + " cd " + cd(p, "effect_filter"));
    }

    @Test
    void smoke() {
        class_3222 p = ready("batman");
        class_1588 mob = game.mob(4, 0, 0);
        game.key(p, true, "upgraded_smoke_bomb");
        System.out.println("SB mob " + mob.method_6026() + " particles " + game.world.particles.size() + " cd " + cd(p, "upgraded_smoke_bomb"));
    }

    @Test
    void martial() {
        class_3222 p = ready("batman");
        class_1588 mob = game.mob(1, 0, 0);
        p.method_7324(mob);
        System.out.println("MA progress " + p.method_7261(0.5f) + " mob " + mob.method_6032());
        game.tick(1);
        System.out.println("MA combo " + ThematicAbility.getInteger(TestGame.armor(p), "combo_hits"));
    }

    @Test
    void summon() {
        class_3222 p = ready("harley_quinn");
        p.method_23327(2, 0, 3);
        game.key(p, true, "summon_entity");
        game.tick(1);
        System.out.println("SE " + game.world.method_8390(class_1531.class, p.method_5829().method_1014(1), e -> true) + " cd " + cd(p, "summon_entity"));
    }

    @Test
    void vehicles() {
        class_3222 p = ready("wonder_woman");
        game.key(p, true, "invisible_jet");
        System.out.println("IJ vehicle " + p.method_5854() + " cd " + cd(p, "invisible_jet"));
        class_3222 b = ready("batman");
        game.key(b, true, "bat_vehicles");
        System.out.println("BV vehicle " + b.method_5854() + " cd " + cd(b, "bat_vehicles"));
    }

    @Test
    void laughingGas() {
        class_3222 p = ready("harley_quinn");
        class_1588 mob = game.mob(1, 0, 1);
        game.key(p, true, "laughing_gas");
        game.tick(2);
        System.out.println("LG mob " + mob.method_6026() + " p " + p.method_6026() + " gas " + game.world.method_8390(EntityLaughingGas.class, p.method_5829().method_1014(5), e -> true));
        game.tick(220);
        System.out.println("LG on " + on(p, "laughing_gas") + " gas " + game.world.method_8390(EntityLaughingGas.class, p.method_5829().method_1014(5), e -> true));
    }

    @Test
    void anim() {
        class_3222 p = ready("batman");
        class_1588 mob = game.mob(0, 0, 1.5);
        game.key(p, true, "anim_effect");
        for (int i = 0; i < 13; i++) {
            game.tick(1);
            System.out.println("AN " + i + " pos " + p.method_19538() + " yaw " + p.method_36454() + " pitch " + p.method_36455() + " cd " + cd(p, "anim_effect") + " on " + on(p, "anim_effect") + " mob " + mob.method_6032() + " sounds " + game.world.sounds.size());
        }
    }

    @Test
    void intangible() {
        class_3222 p = ready("harley_quinn");
        game.key(p, true, "intangibility");
        game.tick(1);
        System.out.println("IN noclip " + p.field_5960 + " on " + on(p, "intangibility"));
    }

    @Test
    void flight() {
        class_3222 p = ready("wonder_woman");
        game.key(p, true, "flight");
        game.tick(1);
        System.out.println("FL allow " + p.method_31549().field_7478 + " on " + on(p, "flight"));
    }
}
