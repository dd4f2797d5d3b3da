/*
 * Tests the score submission against a local HTTP server on a free port. The server records each
 * request URI and gives 404 only for /missing. Its wait on idHeld is capped at five seconds, which
 * lets one test prove that the game tick never blocks on the network.
 */
package com.briravik.paxtimer;

import static org.junit.Assert.*;

import com.briravik.paxtimer.common.blocks.ModBlocks;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.core.WebUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs against a score server on 127.0.0.1 that hands out id 42 and answers each submit with submitAnswer, once idHeld lets it.
 */
public class ResultSendTest extends ModTest
{
    HttpServer server;
    final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    String submitAnswer = "ok";
    CountDownLatch idHeld = new CountDownLatch(0);

    @Before
    public void startScoreServer() throws Exception
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's thread, not the test thread, so requests is a
        // synchronized list.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            try
            {
                idHeld.await(5, TimeUnit.SECONDS);
            }
            catch (InterruptedException e)
            {
            }
            byte[] body = (path.equals("/getid") ? "42" : submitAnswer).getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body, which the empty-answer check in the last test relies
            // on.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
        Configs.webServer = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopScoreServer()
    {
        server.stop(0);
    }

    @Test
    public void startBlockSubmitsItsRunWithAFreshIdOffTheTick() throws Exception
    {
        idHeld = new CountDownLatch(1);
        place(0, ModBlocks.blockStart, 0);
        lever(0, true);
        // The latch still holds back the /getid answer, so a submit could only be seen here if the
        // tick had waited for it.
        assertFalse("the tick does not wait for the score server", requests.toString().contains("/submit"));
        idHeld.countDown();
        // Polls up to 100 times, 50 ms apart, until both requests have arrived.
        for (int i = 0; i < 100 && requests.size() < 2; i++)
        {
            Thread.sleep(50);
        }
        // The submit carries id 42, mapVersion 7 from the test config, and the one player's name.
        assertEquals(Arrays.asList("/getid", "/submit?id=42&version=7&score=0&name=Tester&time=0"), requests);
    }

    @Test
    public void invalidAnswerTellsOfCheatingAndIsNotRetried()
    {
        submitAnswer = "INVALID";
        // run is called on the test thread, so the requests and the chat are complete once it
        // returns; INVALID stops after getid and a single submit.
        new ResultSend(3, 20, 5, world).run();
        assertEquals(2, requests.size());
        assertEquals(Arrays.asList("Could not register time, You have been caught cheating"), chat);
    }

    @Test
    public void badAnswerIsRetriedThenThePlayersAreTold()
    {
        submitAnswer = "busy";
        new ResultSend(3, 20, 2, world).run();
        // "busy" is neither ok nor INVALID, so the send retries; six requests come before the
        // single failure message.
        assertEquals(6, requests.size());
        assertEquals(Arrays.asList("Could not connect to server, Your progress was unable to be recorded"), chat);
    }

    @Test
    public void webUtilsGivesTheDefaultWhenTheRequestFailsOrAnswersNothing() throws Exception
    {
        String[] fallback = { "Error" };
        // The very same fallback array comes back for a 404 and for an empty body, while a real
        // answer gives its lines.
        assertSame(fallback, WebUtils.loadTextFromURL(new URL(Configs.webServer + "/missing"), fallback, 1000));
        submitAnswer = "";
        assertSame(fallback, WebUtils.loadTextFromURL(new URL(Configs.webServer + "/submit"), fallback, 1000));
        submitAnswer = "ok";
        assertArrayEquals(new String[] { "ok" }, WebUtils.loadTextFromURL(new URL(Configs.webServer + "/submit"), fallback, 1000));
    }
}
