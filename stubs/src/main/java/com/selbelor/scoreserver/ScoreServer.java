/*
 * Stand-in for the games' score server, which can't be had: a small HTTP server on loopback that
 * keeps in memory, for each game code, every player's best submitted score. Plain Java SE.
 *
 * Each request is a POST to /scores whose body is one of
 *   submit \n game \n name \n country \n score   keeps the score if it is the player's best
 *   best \n game \n name \n country              asks for the player's best
 *   top \n game                                   asks for the ten best players of the game
 * and the answer is one line "name \t country \t score" per record, best first (none when the
 * player is unknown).
 *
 * Start: java -cp stubs/target/classes com.selbelor.scoreserver.ScoreServer [port, 8765]
 */
package com.selbelor.scoreserver;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class ScoreServer {

    private static final int TOP_PLAYERS = 10;

    /**
     * Game code, then "name \t country", then that player's best score.
     */
    private final Map<String, Map<String, Integer>> mGames = new HashMap<>();

    public static HttpServer start(int aPort) throws IOException {
        ScoreServer scores = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
        server.createContext("/scores", exchange -> {
            int status = 200;
            String answer;
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))) {
                answer = scores.answer(in.lines().toArray(String[]::new));
            } catch (RuntimeException ex) {
                status = 400;
                answer = "bad request";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private synchronized String answer(String[] aLines) {
        Map<String, Integer> players = mGames.computeIfAbsent(aLines[1], game -> new HashMap<>());
        switch (aLines[0]) {
            case "submit":
                String player = aLines[2] + "\t" + aLines[3];
                players.merge(player, Integer.valueOf(aLines[4]), Math::max);
                return player + "\t" + players.get(player);
            case "best":
                player = aLines[2] + "\t" + aLines[3];
                return players.containsKey(player) ? player + "\t" + players.get(player) : "";
            case "top":
                return players.entrySet().stream()
                        .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .limit(TOP_PLAYERS)
                        .map(entry -> entry.getKey() + "\t" + entry.getValue())
                        .collect(Collectors.joining("\n"));
            default:
                throw new IllegalArgumentException(aLines[0]);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Score server on http://127.0.0.1:" + server.getAddress().getPort() + "/scores");
    }
}
