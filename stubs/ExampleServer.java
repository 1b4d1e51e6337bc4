/*
 * Fires death, respawn and join through each event's invoker, printing non-empty stacks and max
 * health after each; the respawned player reuses the dead one's world.
 */
import java.util.stream.IntStream;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

// Example host: plays Fabric Loader and the server for one player, with a stack per argument, who
// dies, respawns and joins again.
public class ExampleServer {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        class_1657 player = new class_1657(new class_3218());
        for (int i = 0; i < args.length; i++) {
            player.method_31548().method_5447(i, new class_1799(args[i], 1));
        }
        print("before death", player);
        ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, null, 20.0F);
        print("after death", player);
        class_1657 respawned = new class_1657(player.method_73183());
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, false);
        print("after respawn", respawned);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(respawned), null, null);
        print("after join", respawned);
    }

    private static void print(String step, class_1657 player) {
        class_1661 inv = player.method_31548();
        System.out.println(step + ": items " + IntStream.range(0, inv.method_5439()).mapToObj(inv::method_5438)
                .filter(stack -> !stack.method_7960()).map(class_1799::item).toList()
                + ", max health " + player.method_5996(class_5134.field_23716).method_6194());
    }
}
