/*
 * Submits a run's score and time to a web server, and is meant to run on its own thread. It first
 * fetches an id from the getid endpoint. It then calls submit with that id, the map version, the
 * score, the player name and the time, and acts on the text reply. Any reply other than ok or
 * INVALID, and any exception, retries recursively until the retry count is used up.
 */
package com.briravik.paxtimer.common.core;

import com.briravik.paxtimer.common.PaxTimerMod;

import java.net.URL;

import net.minecraft.world.World;

public class ResultSend implements Runnable {

    int score;
    long time;
    int retries;
    World worldObj;

    public ResultSend(int score, long time, int retries, World world) {
        this.score = score;
        this.time = time;
        this.retries = retries;
        worldObj = world;
    }

    public void run ()
    {
        CallWithResult(score, time, retries);
    }

    private void CallWithResult(int score, long time, int retries)
    {
        try {
            String getIdURL = Configs.webServer + "/getid";
            String[] getId = WebUtils.loadTextFromURL(new URL(getIdURL), new String[] {"0"}, 1000);
            int id = Integer.parseInt(getId[0]);
            // The name comes from Utils.getPlayerName, which reads the first player in the world's
            // list.
            String submitURL = Configs.webServer + String.format("/submit?id=%d&version=%d&score=%d&name=%s&time=%d", id, Configs.mapVersion, score, Utils.getPlayerName(worldObj), time);
            URL subURL = new URL(submitURL);
            String[] getOk = WebUtils.loadTextFromURL(subURL, new String[] {"Error"}, 1000);
            System.out.println(String.format("URL: %s result: %s", subURL.toString(), getOk[0]));
            if (getOk[0].equalsIgnoreCase("ok")) {
                // Score got sent correctly
            } else if (getOk[0].equalsIgnoreCase("INVALID")){
                Utils.SendMessageToPlayers(worldObj, "Could not register time, You have been caught cheating");
                PaxTimerMod.logger.error("Could not connect to server, error: " + getOk[0]);
            } else {
                // With retries = 2 the request can run up to three times, with counts 2, 1 and
                // then 0, and only the call with 0 reports failure.
                if (retries < 1) {
                    Utils.SendMessageToPlayers(worldObj, "Could not connect to server, Your progress was unable to be recorded");
                    PaxTimerMod.logger.error("Could not connect to server, error: " + getOk[0]);
                } else {
                    CallWithResult(score, time, retries-1);
                }
            }
        }
        catch (Exception e) {
            // Something went wrong
            e.printStackTrace();
            // On the exception path the retries work the same way, but when they run out the error
            // is only logged and the players get no chat message.
            if (retries < 1) {
                PaxTimerMod.logger.error("Could not connect to server, error!" + e.toString());
            } else {
                CallWithResult(score, time, retries-1);
            }
        }
    }
}
