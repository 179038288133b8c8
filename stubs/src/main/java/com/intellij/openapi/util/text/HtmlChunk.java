// Stand-in for the host platform's class: a piece of HTML text (raw text or an element).
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class HtmlChunk {
  public static HtmlChunk raw(String html) {
    return new Raw(html);
  }

  public static Element tag(String name) {
    return new Element(name, new ArrayList<>());
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  /** A div element with the given CSS style. */
  public static Element div(String style) {
    return new Element("div", new ArrayList<>(), " style=\"" + style.replace("&", "&amp;").replace("\"", "&quot;") + "\"");
  }

  public Element wrapWith(Element element) {
    return element.child(this);
  }

  public abstract void appendTo(StringBuilder builder);

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    appendTo(builder);
    return builder.toString();
  }

  private static final class Raw extends HtmlChunk {
    private final String html;

    Raw(String html) {
      this.html = html;
    }

    @Override
    public void appendTo(StringBuilder builder) {
      builder.append(html);
    }
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final List<HtmlChunk> children;
    private final String attributes;

    private Element(String name, List<HtmlChunk> children) {
      this(name, children, "");
    }

    private Element(String name, List<HtmlChunk> children, String attributes) {
      this.name = name;
      this.children = children;
      this.attributes = attributes;
    }

    public Element child(HtmlChunk chunk) {
      List<HtmlChunk> copy = new ArrayList<>(children);
      copy.add(chunk);
      return new Element(name, copy, attributes);
    }

    public Element addRaw(String html) {
      return child(raw(html));
    }

    @Override
    public void appendTo(StringBuilder builder) {
      builder.append('<').append(name).append(attributes).append('>');
      for (HtmlChunk child : children) {
        child.appendTo(builder);
      }
      builder.append("</").append(name).append('>');
    }
  }
}
