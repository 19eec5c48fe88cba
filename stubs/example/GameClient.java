// Example that plays the game's part (Minecraft 1.7.10 with Forge cannot be had here) and no more:
// it starts the game's stand-in, loads the mod as FML does and runs the client loop.
package example;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.util.Session;

import org.zalvetro.vkfeed.VKFeedMod;

/**
 * Arguments: the player's name and the game folder. Reads the player's actions from standard input,
 * one a line: connect, disconnect, click X Y, quit.
 */
public class GameClient {
    /** Joining a world leaves the connecting screen this many ticks after the connect event. */
    private static final int CONNECTING_TICKS = 5;

    public final Minecraft mc;
    private int connecting;
    private GuiScreen shown;

    /** Starts the game's stand-in for the player and loads the mod from the game folder. */
    public GameClient(String player, File gameDir) throws Exception {
        FMLCommonHandler.instance().newBus();
        mc = new Minecraft(new Session(player));
        load(VKFeedMod.class, gameDir);
    }

    /** As FML: creates the @Mod class, then calls its handlers of the pre-init and the init event. */
    private static void load(Class<?> modClass, File gameDir) throws Exception {
        Object mod = modClass.newInstance();
        File config = new File(gameDir, "config/" + modClass.getAnnotation(Mod.class).modid() + ".cfg");
        for (Object event : new Object[] {new FMLPreInitializationEvent(config), new FMLInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    /** One client tick: the tick events at START and END, then the current screen is drawn. */
    public void tick() {
        EventBus bus = FMLCommonHandler.instance().bus();
        bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (connecting > 0 && --connecting == 0 && mc.field_71462_r instanceof GuiConnecting) {
            mc.func_147108_a(null);
        }
        bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        GuiScreen screen = mc.field_71462_r;
        if (screen != null) {
            screen.func_73863_a(0, 0, 0F);
        }
        if (screen != shown) {
            shown = screen;
            System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getName()));
            for (GuiButton button : screen == null ? new GuiButton[0] : screen.field_146292_n.toArray(new GuiButton[0])) {
                System.out.println("  button " + button.field_146127_k + " at " + button.field_146128_h + "," + button.field_146129_i
                        + " size " + button.field_146120_f + "x" + button.field_146121_g);
            }
        }
    }

    /** One of the player's actions; false for quit. */
    public boolean perform(String action) {
        String[] words = action.trim().split("\\s+");
        if (words[0].equals("connect")) {
            mc.func_147108_a(new GuiConnecting());
            FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent());
            connecting = CONNECTING_TICKS;
        } else if (words[0].equals("disconnect")) {
            FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
            mc.func_147108_a(null);
        } else if (words[0].equals("click") && words.length == 3) {
            if (mc.field_71462_r != null) {
                mc.field_71462_r.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            }
        } else if (words[0].equals("quit")) {
            return false;
        } else if (!words[0].isEmpty()) {
            System.out.println("actions: connect, disconnect, click X Y, quit");
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: GameClient PLAYER GAME_DIR");
            System.exit(2);
        }
        GameClient client = new GameClient(args[0], new File(args[1]));
        final BlockingQueue<String> actions = new LinkedBlockingQueue<String>();
        Thread input = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                for (String line; (line = in.readLine()) != null; ) {
                    actions.put(line);
                }
            } catch (Exception ignored) {
                // standard input is gone: quit
            }
            actions.add("quit");
        });
        input.setDaemon(true);
        input.start();
        // 20 ticks a second; the player's actions are taken between ticks, on the client thread.
        while (true) {
            long next = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(50);
            for (String action; (action = actions.poll()) != null; ) {
                if (!client.perform(action)) {
                    System.exit(0);
                }
            }
            client.tick();
            long wait = next - System.nanoTime();
            if (wait > 0) {
                Thread.sleep(TimeUnit.NANOSECONDS.toMillis(wait));
            }
        }
    }
}
