/*
 * Opens a URL in a WebView, wrapping direct image links in a small HTML page that centres the
 * image and scales it to the page width, capped at 87.5rem.
 */
@file:JvmName("WebViewExtKt")

package com.zenmelin.lrs.ktx

import android.webkit.WebView

// Direct image links are shown in a centred HTML page unless marked with raw=true
fun WebView.loadWebContent(url: String, title: String) {
    // The suffix check is case-sensitive and ignores query strings: a.jpg is wrapped, while
    // a.jpg?raw=true, a.JPG and a.jpg?w=1 load directly.
    if (url.contains("raw=true") || !(url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".webp"))) {
        loadUrl(url)
    } else {
        // The page is built from a string template with the title and image URL inserted as given.
        loadData("""
                        <!DOCTYPE html>
                        <html>
                        <head>
                        <meta charset="utf-8"/>
                        <meta name="viewport" content="width=device-width,initial-scale=1.0,minimum-scale=1,maximum-scale=1.0,user-scalable=no">
                        <title>$title</title>
                         <style>
                            body,img {
                              margin:0;
                              padding:0;
                              list-style:none;
                            }
                            img{
                              border:none;
                              margin:0 auto;
                            }
                          </style>
                        </head>
                            <body>
                                <div style="text-align:center;">
                                  <img src="${url.replace("raw=true", "")}" style="width:100%;max-width:87.5rem;height:auto;background-size:cover|contain;"/>
                                </div>
                            </body>
                        </html>
                    """.trimIndent(), "text/html", "utf-8")
    }
}
