/*
 * Stand-in for the account (sign-in) server, which is not rebuilt here: it lets the account
 * screen run by answering GET /account/delete with the answer it was started with.
 * Start: java -cp target/classes account.AccountServer [port [answer]]
 */
package account;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import server.JsonServer;

public final class AccountServer {

    private AccountServer() {
    }

    /**
     * Serves on the port of this machine (0: any free one); answer is the JSON body.
     */
    public static HttpServer start(int port, String answer) throws IOException {
        return JsonServer.start(port, "/account/delete", query -> answer);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8703;
        start(port, args.length > 1 ? args[1] : "{\"code\":0,\"msg\":\"ok\"}");
        System.out.println("Account server on http://localhost:" + port + "/");
    }
}
