/*
 * Declares an HTTP GET on the root path that returns a Hitokoto, with query parameter c.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.Hitokoto;

public interface HitokotoApi {

    @GET("/")
    Call<Hitokoto> getHitokoto(@Query("c") String s);

}
