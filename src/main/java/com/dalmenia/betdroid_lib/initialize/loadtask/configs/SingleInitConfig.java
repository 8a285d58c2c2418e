/*
 * Process-wide holder of three values: load starts a background fetch of the settings,
 * getConfigSettings blocks on a latch until that fetch ends or ten seconds pass, and the login
 * response and deposit info are plain volatile slots that other code sets and reads. A caller is
 * expected to call load before reading the settings; without a load the first latch is never
 * released, so each read waits the full ten seconds and then returns null.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.content.Context;

import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.util.Logger;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The Nevada state loaded once: the back-end's settings (loaded at start), the player's login and
 * the deposit/withdrawal options shown last.
 */
public class SingleInitConfig {

    private static final SingleInitConfig INSTANCE = new SingleInitConfig();
    private static final long LOAD_WAIT_SECONDS = 10;

    /**
     * Replaced on each load; volatile so that a reader on another thread sees the newest latch.
     */
    private volatile CountDownLatch loaded = new CountDownLatch(1);
    private volatile ConfigSettings configSettings;
    private volatile PlayerLoginBaseResponse playerLoginResponse;
    private volatile GetDepositWithDrawInfo depositInfo;

    public static SingleInitConfig instance() {
        return INSTANCE;
    }

    public static SingleInitConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the back-end's settings on a background thread.
     */
    public void load(Context context) {
        NetWorkService service = NetWorkService.getNewInstance(context, false);
        CountDownLatch done = new CountDownLatch(1);
        // The new latch is published before the thread starts, so a read that follows this call
        // waits for this load rather than passing through an earlier, already released latch.
        loaded = done;
        new Thread(() -> {
            try {
                ConfigSettings settings = service.getConfigSettings();
                if (settings != null) {
                    configSettings = settings;
                } else {
                    Logger.e(Logger.Type.Initialization, "Nevada config settings not loaded");
                }
            } catch (IOException e) {
                Logger.e(e);
            } finally {
                // Released in finally so that waiting readers go on even when the fetch throws;
                // the stored settings then keep their earlier value.
                done.countDown();
            }
        }, "config-settings").start();
    }

    /**
     * The back-end's settings; a screen that opens while the start-up load still runs waits for it.
     */
    public ConfigSettings getConfigSettings() {
        try {
            loaded.await(LOAD_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return configSettings;
    }

    public PlayerLoginBaseResponse getPlayerLoginResponse() {
        return playerLoginResponse;
    }

    public void setPlayerLoginResponse(PlayerLoginBaseResponse playerLoginResponse) {
        this.playerLoginResponse = playerLoginResponse;
    }

    public GetDepositWithDrawInfo getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(GetDepositWithDrawInfo depositInfo) {
        this.depositInfo = depositInfo;
    }
}
