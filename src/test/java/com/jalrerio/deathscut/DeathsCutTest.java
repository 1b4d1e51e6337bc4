/*
 * Fires the mod's listeners through the stub events: start deletes the settings file and runs the
 * main entrypoint once, and startWritesThenReadsSettings expects the defaults to be written then.
 * Each death case sets the shared config statics through die. Each test then checks filled slots,
 * the HEALTH_BONUS attachment or max health.
 */
package com.jalrerio.deathscut;

import static com.jalrerio.deathscut.DeathsCut.HEALTH_BONUS;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeathsCutTest {
    static final Path CONFIG = Path.of("config/deathscut.properties");

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    /**
     * Sets both config statics every time so an earlier test's values never leak. The first filled
     * slots get one stone each, and keepInventory is set on the new world's rules.
     */
    static class_1657 die(int lossPercentage, double penalty, int filled, boolean keepInventory) {
        DeathsCutConfig.INVENTORY_LOSS_PERCENTAGE = lossPercentage;
        DeathsCutConfig.MAX_HEALTH_PENALTY = penalty;
        class_3218 world = new class_3218();
        world.method_64395().set(class_1928.field_19389, keepInventory);
        class_1657 player = new class_1657(world);
        for (int i = 0; i < filled; i++) player.method_31548().method_5447(i, new class_1799("stone", 1));
        return die(player);
    }

    static class_1657 die(class_1657 player) {
        // The listener is expected to let the death proceed; 20 is the damage amount.
        assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, null, 20));
        return player;
    }

    static long filled(class_1657 player) {
        return IntStream.range(0, 36).filter(i -> !player.method_31548().method_5438(i).method_7960()).count();
    }

    static double maxHealth(class_1657 player) {
        return player.method_5996(class_5134.field_23716).method_6194();
    }

    @Test
    void startWritesThenReadsSettings() throws Exception {
        assertTrue(Files.readAllLines(CONFIG).containsAll(List.of("inventoryLossPercentage=50", "maxHealthPenalty=0.0")));
        Files.writeString(CONFIG, "inventoryLossPercentage=30\nmaxHealthPenalty=1.5");
        DeathsCutConfig.load();
        assertEquals(1.5, DeathsCutConfig.MAX_HEALTH_PENALTY);
        // An unparseable value must leave the earlier 30 both in effect and in the file.
        Files.writeString(CONFIG, "inventoryLossPercentage=lots");
        DeathsCutConfig.load();
        assertEquals(30, DeathsCutConfig.INVENTORY_LOSS_PERCENTAGE);
        assertTrue(Files.readAllLines(CONFIG).contains("inventoryLossPercentage=30"));
    }

    @Test
    void deathEmptiesAShareOfFilledSlots() {
        // In these expectations any fraction empties a whole slot: 25% of 7 is 1.75, leaving 5,
        // and 1% of 3 is 0.03, leaving 2. 150% empties all, and keepInventory empties none.
        assertEquals(5, filled(die(25, 0, 7, false)));
        assertEquals(2, filled(die(1, 0, 3, false)));
        assertEquals(0, filled(die(150, 0, 3, false)));
        assertEquals(3, filled(die(0, 0, 3, false)));
        assertEquals(3, filled(die(50, 0, 3, true)));
    }

    @Test
    void deathLowersMaxHealthDownToOne() {
        class_1657 player = die(0, 3, 0, false);
        // A penalty of 3 takes 6 from the base 20, so max and current health both become 14.
        assertEquals(-6f, player.getAttached(HEALTH_BONUS));
        assertEquals(14, player.method_6032());
        // Four more deaths go to -12, then -18, then stop at -19, since max health 20 cannot fall
        // below 1.
        for (int i = 0; i < 4; i++) die(player);
        assertEquals(-19f, player.getAttached(HEALTH_BONUS));
        assertEquals(1, maxHealth(player));
        // A zero penalty or keepInventory sets no attachment at all, not a zero bonus.
        assertNull(die(0, 0, 0, false).getAttached(HEALTH_BONUS));
        assertNull(die(0, 3, 0, true).getAttached(HEALTH_BONUS));
    }

    @Test
    void respawnCarriesTheBonus() {
        class_1657 respawned = new class_1657(new class_3218());
        // The fresh player has no bonus, so the respawn listener must copy -6 and apply it.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(die(0, 3, 0, false), respawned, false);
        assertEquals(-6f, respawned.getAttached(HEALTH_BONUS));
        assertEquals(14, maxHealth(respawned));
    }

    @Test
    void joinAppliesTheStoredBonus() {
        class_1657 player = new class_1657(new class_3218());
        // Only the attachment is set; max health stays 20 until the join listener applies it.
        player.setAttached(HEALTH_BONUS, -6f);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, null);
        assertEquals(14, maxHealth(player));
    }
}
