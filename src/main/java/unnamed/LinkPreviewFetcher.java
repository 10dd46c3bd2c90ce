/*
 * Builds a link preview for a URL string by fetching the page's HTML through HtmlUtils and parsing
 * it with Jsoup. It gathers the head's meta tags into a key-to-content map and its link tags into
 * a rel-to-href map. It then picks the title, description, site URL and image URL from those maps
 * by fixed fallback orders. getPreview caches each finished LinkPreviewData under the exact string
 * it was given, until clearCache empties the cache.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class LinkPreviewFetcher implements PreviewProvider {
   /**
    * Keyed by the caller's string rather than a normalized URL, so two spellings of one address
    * are fetched and stored separately.
    */
   private final HashMap urlCache = new HashMap<>();

   private final String extractDescription(HashMap metaTags) {
      // The plain description tag wins over og:description even when its content is empty, because
      // only key presence is tested.
      if (metaTags.containsKey("description")) {
         return (String) metaTags.get("description");
      } else {
         return metaTags.containsKey("og:description") ? (String) metaTags.get("og:description") : null;
      }
   }

   private final String extractSiteUrl(URL url, HashMap metaTags) {
      String siteUrl;
      // og:url is returned as written, not resolved against the page; without it, only the host
      // name is used, with no scheme or path.
      if (metaTags.containsKey("og:url")) {
         siteUrl = (String) metaTags.get("og:url");
      } else {
         siteUrl = url.getHost();
      }

      return siteUrl;
   }

   /**
    * Icon priority is apple-touch-icon, then icon, then msapplication-TileImage, then og:image. A
    * malformed value throws MalformedURLException.
    */
   private final String extractImageUrl(URL url, HashMap metaTags, HashMap linksMap) throws MalformedURLException {
      // For example, a page URL whose path is /blog/post with an icon href of img/a.png resolves
      // to /blog/img/a.png on the same host, while an absolute href comes back unchanged.
      String imageStr;
      if (linksMap.containsKey("apple-touch-icon")) {
         imageStr = (String) linksMap.get("apple-touch-icon");
      } else if (linksMap.containsKey("icon")) {
         imageStr = (String) linksMap.get("icon");
      } else if (metaTags.containsKey("msapplication-TileImage")) {
         imageStr = (String) metaTags.get("msapplication-TileImage");
      } else if (metaTags.containsKey("og:image")) {
         imageStr = (String) metaTags.get("og:image");
      } else {
         imageStr = null;
      }

      // Relative icon paths are resolved against the page URL
      return imageStr != null ? (new URL(url, (String) imageStr)).toString() : null;
   }

   private final String extractTitle(Elements titleTags, HashMap metaTags) {
      String titleStr;
      if (metaTags.containsKey("og:title")) {
         titleStr = (String) metaTags.get("og:title");
      } else if (metaTags.containsKey("og:site_name")) {
         titleStr = (String) metaTags.get("og:site_name");
      } else if (titleTags.size() == 1 && titleTags.get(0).childNodeSize() > 0) {
         titleStr = titleTags.get(0).childNode(0).toString();
      } else {
         titleStr = null;
      }

      return titleStr;
   }

   private final HashMap collectLinkTags(Elements linkTags) {
      HashMap linksMap = new HashMap();
      Iterator iterator = linkTags.iterator();

      while (iterator.hasNext()) {
         Element l = (Element) iterator.next();
         // Each tag is stored under its whole rel value, so rel "shortcut icon" does not match the
         // icon lookup, and a later tag with the same rel replaces an earlier one.
         if (l.hasAttr("rel")) {
            String rel = l.attr("rel");
            String href = l.attr("href");
            Intrinsics.checkNotNull(rel);
            Intrinsics.checkNotNull(href);
            linksMap.put(rel, href);
         }
      }

      return linksMap;
   }

   private final HashMap collectMetaTags(Elements metaTags) {
      HashMap metaTagsMap = new HashMap();
      Iterator iterator = metaTags.iterator();

      while (iterator.hasNext()) {
         Element metaTag = (Element) iterator.next();
         String tagType = "";
         // The key attribute is chosen in the order property, name, itemprop; tags with none of
         // these are skipped, and a repeated key keeps the last tag's content.
         if (metaTag.hasAttr("property")) {
            tagType = "property";
         } else if (metaTag.hasAttr("name")) {
            tagType = "name";
         } else if (metaTag.hasAttr("itemprop")) {
            tagType = "itemprop";
         }

         if (tagType.length() > 0) {
            String key = metaTag.attr(tagType);
            Intrinsics.checkNotNull(key);
            String value = metaTag.attr("content");
            Intrinsics.checkNotNullExpressionValue(value, "attr(...)");
            metaTagsMap.put(key, value);
         }
      }

      return metaTagsMap;
   }

   private final LinkPreviewData buildPreview(URL url) throws IOException {
      Document doc = Jsoup.parse(HtmlUtils.INSTANCE.fetchHtml(url));
      // Only the head is searched, so meta, link and title tags in the body are ignored.
      Elements metaTags = doc.head().getElementsByTag("meta");
      Intrinsics.checkNotNullExpressionValue(metaTags, "getElementsByTag(...)");
      HashMap metaTagsMap = this.collectMetaTags(metaTags);
      Elements linkTags = doc.head().getElementsByTag("link");
      Intrinsics.checkNotNullExpressionValue(linkTags, "getElementsByTag(...)");
      HashMap linksMap = this.collectLinkTags(linkTags);
      Elements titleTags = doc.head().getElementsByTag("title");
      String realUrl = url.toString();
      Intrinsics.checkNotNullExpressionValue(realUrl, "toString(...)");
      Intrinsics.checkNotNull(titleTags);
      String title = this.extractTitle(titleTags, metaTagsMap);
      String description = this.extractDescription(metaTagsMap);
      String siteUrl = this.extractSiteUrl(url, metaTagsMap);
      String imageUrl = this.extractImageUrl(url, metaTagsMap, linksMap);
      return new LinkPreviewData(realUrl, title, description, siteUrl, imageUrl);
   }

   @Override
   public void clearCache() {
      this.urlCache.clear();
   }

   @Override
   public LinkPreviewData getPreview(String url) throws IOException {
      Intrinsics.checkNotNullParameter(url, "url");
      // A failed fetch or parse throws before put, so nothing is cached and the next call with the
      // same string tries again.
      if (!this.urlCache.containsKey(url)) {
         LinkPreviewData preview = this.buildPreview(new URL(url));
         this.urlCache.put(url, preview);
      }

      return (LinkPreviewData) this.urlCache.get(url);
   }
}
